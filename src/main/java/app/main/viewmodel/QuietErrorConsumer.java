/*
 * A shared instance whose f method discards its argument and has no effect.
 */
package app.main.viewmodel;

public final class QuietErrorConsumer<T> implements u.a.x.c {

    public static final QuietErrorConsumer INSTANCE = new QuietErrorConsumer<>();

    @Override
    public void f(Object o) {
    }
}
