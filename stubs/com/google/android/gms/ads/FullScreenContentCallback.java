// A stand-in for AdMob's FullScreenContentCallback.
package com.google.android.gms.ads;

/**
 * AdMob also has onAdClicked and onAdImpression.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
