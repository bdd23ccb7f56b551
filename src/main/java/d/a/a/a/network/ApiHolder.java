/*
 * Final class with no fields or methods; nothing in it can be called.
 */
package d.a.a.a.network;

public final class ApiHolder {
}
