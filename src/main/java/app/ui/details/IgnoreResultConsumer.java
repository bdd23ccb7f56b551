/*
 * Shared consumer that takes a kotlin.Unit result and does nothing with it.
 */
package app.ui.details;

public final class IgnoreResultConsumer<T> implements u.a.x.c {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer();

    @Override // u.a.x.c
    public void f(Object obj) {
        kotlin.Unit it = (kotlin.Unit) obj;
    }
}
