// Adapter: the minified name of javax.inject.Provider.
package v.a;

public interface a<T> extends javax.inject.Provider<T> {
}
