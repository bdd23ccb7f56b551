// Adapter: the minified name of RxJava 2's io.reactivex.functions.Consumer (accept is f).
package u.a.x;

import io.reactivex.functions.Consumer;

public interface c<T> extends Consumer<T> {
    void f(T t) throws Exception;

    @Override
    default void accept(T t) throws Exception {
        f(t);
    }
}
