package app.ui.listener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards clicks to a callback but drops any click that comes sooner than intervalMillis after
 * the last click it accepted.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public final long intervalMillis;
    /**
     * Starting at 0 lets the first click through.
     */
    public long lastClickTime = 0;
    public final Function1<View, Unit> callback;

    public DebouncedClickListener(long intervalMillis, Function1<? super View, Unit> callback) {
        this.intervalMillis = intervalMillis;
        this.callback = (Function1<View, Unit>) callback;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // clicks within intervalMillis of the last accepted click are ignored
        if (now - lastClickTime >= intervalMillis) {
            lastClickTime = now;
            callback.invoke(v);
        }
    }
}
