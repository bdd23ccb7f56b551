package app.ui.details;

public final class ErrorConsumer<T> implements u.a.x.c {
    public final l.y.b.l_2 callback;

    @Override
    public void f(Object obj) {
        Throwable error = (Throwable) obj;
        // The error is dropped, and callback always receives null.
        callback.f(null);
    }

    public ErrorConsumer(l.y.b.l_2 callback) {
        this.callback = callback;
    }
}
