/*
 * A single shared instance whose f casts its argument to Disposable and then does nothing.
 */
package app.ui.details;

public final class IgnoreConsumer<T> implements u.a.x.c {
    public static final IgnoreConsumer instance = new IgnoreConsumer();

    @Override
    public void f(Object obj) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
    }
}
