/*
 * Declares an empty final class with no members, state or behaviour.
 */
package app.cache;

public final class CacheContract {
}
