/*
 * A single shared u.a.x.a whose run does nothing.
 */
package app.ui.details;

public final class NoOpAction implements u.a.x.a {
    public static final NoOpAction instance = new NoOpAction();

    @Override
    public final void run() {
    }
}
