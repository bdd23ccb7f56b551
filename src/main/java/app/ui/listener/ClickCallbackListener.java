/*
 * Adapts a Kotlin one-argument function into an Android click listener and passes the clicked view
 * to it.
 */
package app.ui.listener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickCallbackListener implements View.OnClickListener {
    public final Function1<? super View, Unit> callback;

    public ClickCallbackListener(Function1<? super View, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        callback.invoke(it);
    }
}
