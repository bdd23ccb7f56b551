package com.dravinor.video.wallpapers.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AdManager
import app.ads.OpenAdCallback
import com.dravinor.video.wallpapers.App
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.lang.ref.WeakReference

/**
 * Shows the app-open ad when the app comes back to the foreground. It watches the process
 * lifecycle for that and the activities for the one to show the ad over.
 */
object OpenAdManager : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /** The loaded ad, cleared by OpenAdCallback once it has been shown and dismissed. */
    @JvmField
    var openAd: AppOpenAd? = null

    /**
     * This is only read here. While it is true, showAdIfAvailable only asks for the next ad.
     */
    @JvmField
    var isShowing = false

    private var isLoading = false
    private var currentActivity: WeakReference<Activity>? = null

    /** Requests an ad unless one is cached or on its way. */
    fun loadAd() {
        // Only one request runs at a time, and none runs while an ad is cached. A failed load just
        // clears isLoading, so the next call tries again.
        if (isLoading || openAd != null) return
        isLoading = true
        AppOpenAd.load(App.getInstance(), AdManager.openAdUnitId, AdManager.INSTANCE.buildAdRequest(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    openAd = ad
                    isLoading = false
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoading = false
                }
            })
    }

    /** Shows the cached ad over the current activity; without one it only requests the next. */
    fun showAdIfAvailable() {
        val activity = currentActivity?.get()
        val ad = openAd
        // This also covers the case where no started activity is known, because none has started
        // yet or it was destroyed.
        if (isShowing || ad == null || activity == null) {
            loadAd()
            return
        }
        // The callback is set before show, so it sees the whole showing and can clear openAd after
        // dismissal.
        ad.setFullScreenContentCallback(OpenAdCallback())
        ad.show(activity)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Process onStart means the app came to the foreground, including the first launch.
        showAdIfAvailable()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // The reference is weak, so this object does not keep the last activity alive.
        currentActivity = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // The reference is cleared only when the destroyed activity is the tracked one; a newer
        // one stays.
        if (currentActivity?.get() === activity) currentActivity = null
    }
}
