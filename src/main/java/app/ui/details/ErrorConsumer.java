/*
 * f receives a Throwable and always invokes the stored callback with null, never with the error
 * itself.
 */
package app.ui.details;

public final class ErrorConsumer<T> implements u.a.x.c {
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public void f(Object obj) {
        Throwable error = (Throwable) obj;
        callback.invoke(null);
    }

    public ErrorConsumer(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
