/*
 * Runnable that calls DetailFragment.reload on the fragment given at construction, so the reload
 * can go to anything that runs a Runnable.
 */
package app.ui.details;

public final class ReloadRunnable implements Runnable {
    public final DetailFragment fragment;

    public ReloadRunnable(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DetailFragment.reload(this.fragment);
    }
}
