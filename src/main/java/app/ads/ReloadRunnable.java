/*
 * Posted on AdManager's handler to start another interstitial load and keep the stored activity.
 */
package app.ads;

/**
 * Reloads the interstitial ad.
 */
public final class ReloadRunnable implements Runnable {

    public static final ReloadRunnable INSTANCE = new ReloadRunnable();

    @Override
    public final void run() {
        AdManager.INSTANCE.loadInterstitial(null);
    }
}
