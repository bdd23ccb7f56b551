/*
 * Shared consumer that takes a Throwable and does nothing with it, so the error is dropped
 * silently.
 */
package app.ui.details;

public final class IgnoreErrorConsumerThree<T> implements u.a.x.c {
    public static final IgnoreErrorConsumerThree INSTANCE = new IgnoreErrorConsumerThree();

    @Override // u.a.x.c
    public void f(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
