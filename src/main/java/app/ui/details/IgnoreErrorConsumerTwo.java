/*
 * Shared consumer that takes a Throwable and does nothing with it, so the error is silently
 * dropped.
 */
package app.ui.details;

public final class IgnoreErrorConsumerTwo<T> implements u.a.x.c {
    public static final IgnoreErrorConsumerTwo INSTANCE = new IgnoreErrorConsumerTwo();

    @Override // u.a.x.c
    public void f(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
