/*
 * Declares an empty interface with no methods or constants.
 */
package app.cache.dao;

public interface CacheDatabase {
}
