/*
 * A shared, stateless instance whose f method ignores the value it receives.
 */
package app.main.viewmodel;

public final class ErrorHandlers<T> implements u.a.x.c {

    public static final ErrorHandlers INSTANCE = new ErrorHandlers<>();

    @Override
    public void f(Object o) {
    }
}
