/*
 * A shared, stateless instance whose run method has no effect at all.
 */
package app.main.viewmodel;

import u.a.x.a;

public final class EmptyRunnable implements a {

    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}
