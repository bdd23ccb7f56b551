/*
 * Tracks the app-open ad in OpenAdManager: marks it as showing once displayed, and on dismissal
 * clears the stored ad and the flag, then requests a new one.
 */
package app.ads;

import com.dravinor.video.wallpapers.ads.OpenAdManager;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback for the app-open ad.
 */
public final class OpenAdCallback extends FullScreenContentCallback {

    public OpenAdCallback() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        OpenAdManager om = OpenAdManager.INSTANCE;
        OpenAdManager.openAd = null;
        OpenAdManager.isShowing = false;
        om.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        OpenAdManager.isShowing = true;
    }
}
