// A stand-in for AdMob's full-screen ad: show() puts up a plain dialog that closes itself.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the plain ad, runs onShown, then closes it and tells the callback it was dismissed. */
    protected void showAd(Activity activity, Runnable onShown) {
        final FullScreenContentCallback cb = callback;
        final Dialog dialog = new Dialog(activity);
        View content = new View(activity);
        content.setBackgroundColor(0xFF3F51B5);
        dialog.setContentView(content);
        dialog.setOnDismissListener(d -> {
            if (cb != null) cb.onAdDismissedFullScreenContent();
        });
        dialog.show();
        // As with the SDK, the callbacks come after show() has returned: shown, the reward if
        // any, then the close.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cb != null) cb.onAdShowedFullScreenContent();
            if (onShown != null) onShown.run();
            // Closes at once, unlike the SDK's ad, which stays up until the user closes it.
            dialog.dismiss();
        });
    }

    /** Delivers a load result on the main thread, as the SDK does. */
    protected static void deliver(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }
}
