// Adapter: the minified name of RxJava 2's io.reactivex.functions.Function (apply is a).
package u.a.x;

import io.reactivex.functions.Function;

public interface d_2<T, R> extends Function<T, R> {
    R a(T t) throws Exception;

    @Override
    default R apply(T t) throws Exception {
        return a(t);
    }
}
