package app.ui.listener;

import android.view.View;

/**
 * A task that hides the given view when it runs, for example when posted to a handler.
 */
public final class HideViewRunnable implements Runnable {
    public final View view;

    public HideViewRunnable(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The value 8 is View.GONE, so the view is hidden and takes no layout space.
        this.view.setVisibility(8);
    }
}
