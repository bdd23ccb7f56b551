/*
 * f casts its value to Throwable and passes it, labelled "handle exception", in an array to
 * l.y.c.j.e.
 */
package app.main.viewmodel;

public final class ErrorLogConsumer<T> implements u.a.x.c {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void f(Object o) {
        l.y.c.j.e(new Object[]{"handle exception", (Throwable) o}, "objects");
    }
}
