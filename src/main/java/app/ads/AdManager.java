/*
 * Keeps at most one cached interstitial and one cached rewarded ad in static fields, loads native
 * ads on demand, and reports finished full-screen ads as AdEvent posts on EventBus. Loads are
 * guarded by in-flight flags and retried on failure through the shared main-thread handler:
 * interstitials after a fixed 5 s, rewarded ads after a delay that grows with each failure.
 * showInterstitial and showRewarded use up the cached ad, remember the caller's tag for the events
 * that follow, and start the next load. An interstitial can only show after loadInterstitial has
 * been given an activity, and onDestroy drops pending reloads and that activity.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.analytics.AnalyticsManager;
import app.analytics.EventTracker;
import app.config.AppConfig;
import app.analytics.EventRecord;
import app.eventbus.EventBus;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;


import java.lang.ref.WeakReference;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads and shows interstitial, rewarded and native ads.
 */
public final class AdManager {

  public static final AdManager INSTANCE = new AdManager();

  /**
   * Every reload and retry is posted here, so onDestroy can cancel them all with one call.
   */
  public static final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * One shared instance, so removeCallbacks(retry) cancels a rewarded retry that is already
   * pending before a new one is scheduled.
   */
  public static final Runnable retry = RewardedReloadRunnable.INSTANCE;

  /**
   * Ad unit ids are read from resources once, at class initialisation, so App.getInstance() must
   * already return the application by then.
   */
  public static final String nativeAdUnitId = App.getInstance().getString(R.string.admod_ad_native_id);
  public static final String nativeDetailUnitId = App.getInstance().getString(R.string.admod_ad_detail_native_id);

  static {
    // The banner id is resolved but not kept
    App.getInstance().getString(R.string.admod_ad_banner_unit_id);
  }

  public static final String interUnitId = App.getInstance().getString(R.string.admod_ad_inter_unit_id);
  public static final String rewardedUnitId = App.getInstance().getString(R.string.admod_ad_rewarded_video_unit_id);
  public static final String openAdUnitId = App.getInstance().getString(R.string.admod_ad_open);

  /**
   * Set when an interstitial is dismissed; 0 means none was shown yet, so the first elapsed time
   * is huge and pacing passes.
   */
  public static long lastInterShownAt = 0L;
  /**
   * Backoff added to the 4 s rewarded retry: it grows by 1000 per failed load and is reset on
   * success, e.g. failures give 5000, 6000, 7000 ms.
   */
  public static long rewardRetryDelay = 0L;
  public static boolean rewardLoading = false;
  public static InterstitialAd interstitialAd = null;
  /**
   * A weak reference does not keep the activity from being collected; showInterstitial returns
   * false once it is gone.
   */
  public static WeakReference<Activity> activityRef = null;
  public static boolean interLoading = false;
  public static long interRequestedAt = 0L;
  /**
   * The tag of the latest show call, copied into each AdEvent so listeners can tell which request
   * an event answers.
   */
  public static String currentTag = "";
  public static RewardedAd rewardedAd = null;

  /**
   * When the server is not active, every ad request is limited to PG content through the AdMob
   * network extras; otherwise the extras bundle is empty.
   */
  public final AdRequest buildAdRequest() {
    Bundle bundle = new Bundle();
    if (!AppConfig.config.getActiveServer()) {
      bundle.putString("max_ad_content_rating", "PG");
    }
    AdRequest build = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
    return build;
  }

  /**
   * Clears the in-flight flag in both outcomes so loadInterstitial can start again; a failure
   * schedules another load 5 s later.
   */
  private static final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
      Intrinsics.checkNotNullParameter(error, "p0");
      AdManager.interstitialAd = null;
      AdManager.interLoading = false;
      Handler handler = AdManager.handler;
      Runnable runnable = ReloadRunnable.INSTANCE;
      handler.postDelayed(runnable, 5000L);
    }

    @Override
    public void onAdLoaded(InterstitialAd interestitialAd) {
      Intrinsics.checkNotNullParameter(interestitialAd, "interestitialAd");
      EventTracker tracker = EventTracker.INSTANCE;
      // Load latency is measured from the moment loadInterstitial issued the request.
      long elapsed = System.currentTimeMillis() - AdManager.interRequestedAt;
      // The timing event is queued and flushed only when the tracker reports support.
      if (EventTracker.supported) {
        List<EventRecord> events = EventTracker.pendingEvents;
        EventRecord event = new EventRecord("loadedIntersTime", "", 0, "", "");
        event.setMessage("");
        event.setTime(elapsed);
        events.add(event);
        tracker.flushPending();
      }
      AdManager.interLoading = false;
      AdManager.interstitialAd = interestitialAd;
    }
  }

  /**
   * A null activity keeps the previously stored one, which is how ReloadRunnable and loadAds
   * reload without an activity. A load starts only if interstitials are enabled in the config,
   * none is cached and none is in flight.
   */
  public final synchronized void loadInterstitial(Activity activity) {
    if (activity != null) {
      activityRef = new WeakReference<>(activity);
    }
    if (AppConfig.config.getSupportInter() && interstitialAd == null && !interLoading) {
      interLoading = true;
      AdRequest request = buildAdRequest();
      interRequestedAt = System.currentTimeMillis();
      InterstitialAd.load(App.getInstance(), interUnitId, request, new InterstitialLoadCallback());
    }
  }

  private static final class RewardedReloadRunnable implements Runnable {

    public static final RewardedReloadRunnable INSTANCE = new RewardedReloadRunnable();

    @Override
    public final void run() {
      AdManager.INSTANCE.loadRewarded();
    }
  }

  /**
   * Both dismissal and failure to show post the same AdEvent(0, 1), 200 ms later on the bus.
   */
  private static final class InterstitialDismissCallback extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
      // Start of the pacing window that showInterstitial checks.
      AdManager.lastInterShownAt = System.currentTimeMillis();
      EventBus.INSTANCE.post(new AdEvent(0, 1, AdManager.currentTag), 200L);
    }

    /** An ad that cannot show is over as well, so whoever waits for it (the splash) goes on. */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
      EventBus.INSTANCE.post(new AdEvent(0, 1, AdManager.currentTag), 200L);
    }
  }

  /**
   * On failure schedules a single retry with growing delay; on success caches the ad, resets the
   * backoff and cancels any pending retry.
   */
  private static final class RewardedLoadCallback extends RewardedAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
      Intrinsics.checkNotNullParameter(error, "p0");
      super.onAdFailedToLoad(error);
      AdManager.rewardLoading = false;
      AdManager.rewardRetryDelay += 1000;
      AdManager.rewardedAd = null;
      // Removing first keeps at most one retry pending.
      AdManager.handler.removeCallbacks(AdManager.retry);
      AdManager.handler.postDelayed(AdManager.retry, 4000 + AdManager.rewardRetryDelay);
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
      Intrinsics.checkNotNullParameter(ad, "p0");
      super.onAdLoaded(ad);
      AdManager.rewardedAd = ad;
      AdManager.rewardLoading = false;
      AdManager.rewardRetryDelay = 0L;
      AdManager.handler.removeCallbacks(AdManager.retry);
    }
  }

  /**
   * Dismissal posts AdEvent(1, 0) after 200 ms, while the reward listener posts AdEvent(1, 1) with
   * no delay.
   */
  private static final class RewardedShowCallback extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
      EventBus.INSTANCE.post(new AdEvent(1, 0, AdManager.currentTag), 200L);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
      // Only logs; no AdEvent is posted for this case.
      AnalyticsManager.Analytics.logEventSimple$default(AnalyticsManager.HELPER, "RewardedAdFailedToShow", null, null, 0L, 14);
    }

    @Override
    public void onAdShowedFullScreenContent() {
      AnalyticsManager.Analytics.logEventSimple$default(AnalyticsManager.HELPER, "RewardedAdOpened", null, null, 0L, 14);
      // The cached ad is also cleared here, matching showRewarded.
      AdManager.rewardedAd = null;
    }
  }

  private static final class RewardEarnedListener implements OnUserEarnedRewardListener {

    public static final RewardEarnedListener INSTANCE = new RewardEarnedListener();

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
      EventBus.INSTANCE.post(new AdEvent(1, 1, AdManager.currentTag), 0L);
    }
  }

  /**
   * Turns a native load failure into an error on the Single; the error carries no details of the
   * LoadAdError.
   */
  private static final class NativeAdListener extends AdListener {
    private final SingleEmitter emitter;

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      SingleEmitter emitter = this.emitter;
      if (!emitter.isDisposed()) {
        SingleEmitter emitter2 = this.emitter;
        Exception exception = new Exception();
        // tryOnError returns false when the Single is already finished or disposed, and the
        // exception then goes to the global Rx error handler.
        if (!emitter2.tryOnError(exception)) {
          RxJavaPlugins.onError(exception);
        }
      }
    }

    @Override
    public void onAdLoaded() {
      // Success is delivered by NativeLoadedListener, not here.
      super.onAdLoaded();
    }

    public NativeAdListener(SingleEmitter emitter) {
      super();
      this.emitter = emitter;
    }
  }

  /**
   * Runs once per subscription, so each subscriber starts its own native load; detail picks the
   * detail unit id instead of the regular one.
   */
  public static final class NativeAdLoader<T> implements SingleOnSubscribe<NativeAd> {
    private final boolean detail;

    @Override
    public final void subscribe(SingleEmitter<NativeAd> emitter) {
      Intrinsics.checkNotNullParameter(emitter, "emitter");
      App app = App.getInstance();
      String str = this.detail ? nativeDetailUnitId : nativeAdUnitId;
      AdLoader.Builder builder = new AdLoader.Builder(app, str);
      // Native video ads start muted.
      VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
      NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
      builder.forNativeAd(new NativeLoadedListener(emitter)).withNativeAdOptions(nativeAdOptions);
      builder.withAdListener(new NativeAdListener(emitter)).build().loadAd(INSTANCE.buildAdRequest());
    }

    public NativeAdLoader(boolean z) {
      this.detail = z;
    }

    private static final class NativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {
      private final SingleEmitter emitter;

      @Override
      public final void onNativeAdLoaded(NativeAd nativeAd) {
        SingleEmitter emitter = this.emitter;
        // A disposed subscriber gets nothing, and the loaded ad is not kept.
        if (!emitter.isDisposed()) {
          this.emitter.onSuccess(nativeAd);
        }
      }

      public NativeLoadedListener(SingleEmitter emitter) {
        this.emitter = emitter;
      }
    }
  }

  public final Single<NativeAd> loadNativeAd(boolean z) {
    // Nothing loads until subscribed; the load is started on an IO thread and the result is
    // delivered on the main thread.
    Single<NativeAd> p = Single.create(new NativeAdLoader(z)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    return p;
  }

  /**
   * Does nothing while a load is in flight or an ad is already cached.
   */
  public final void loadRewarded() {
    if (!rewardLoading && rewardedAd == null) {
      rewardLoading = true;
      RewardedAd.load(App.getInstance(), rewardedUnitId, buildAdRequest(), new RewardedLoadCallback());
    }
  }

  /**
   * Returns true only if an ad was shown. forced skips both the server check and the pacing;
   * otherwise the pause since the last dismissal must be long enough.
   */
  public final boolean showInterstitial(boolean forced, String tag) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    if (!AppConfig.config.getActiveServer() && !forced) {
      return false;
    }
    WeakReference<Activity> reference = activityRef;
    Activity activity = reference != null ? reference.get() : null;
    // Minimum pause between interstitials in seconds, 60 when not configured
    long waitingShowInter;
    if (AppConfig.config.getWaitingShowInter() == 0L) {
      waitingShowInter = 60L;
    } else {
      waitingShowInter = AppConfig.config.getWaitingShowInter();
    }
    // Example: a configured 30 gives 30000 ms; at 20000 ms after the last dismissal elapsed is not
    // above it, so nothing shows.
    long waitingMs = waitingShowInter * 1000;
    boolean passedTime;
    if (waitingMs >= 0L) {
      long elapsed = System.currentTimeMillis() - lastInterShownAt;
      // elapsed <= 0 also passes, which covers the first show and a clock set backwards.
      passedTime = elapsed > waitingMs || elapsed <= 0L;
    } else {
      passedTime = false;
    }
    if (passedTime || forced) {
      InterstitialAd interstitialAd = AdManager.interstitialAd;
      if (interstitialAd != null && activity != null) {
        // The callback is attached before show so dismissal and failure events are not missed.
        interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback());
        interstitialAd.show(activity);
        currentTag = tag;
        // The shown ad is used up; clearing the flag and posting ReloadRunnable starts the next
        // load after this call returns on the main thread.
        AdManager.interstitialAd = null;
        interLoading = false;
        handler.postDelayed(ReloadRunnable.INSTANCE, 0L);
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true if an ad was shown. Either way the cached ad is cleared and a new load is
   * requested.
   */
  public final boolean showRewarded(Activity activity, String tag) {
    boolean rewarded;
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(tag, "tag");
    if (rewardedAd != null) {
      RewardedAd rewardedAd2 = rewardedAd;
      Intrinsics.checkNotNull(rewardedAd2);
      rewardedAd2.setFullScreenContentCallback(new RewardedShowCallback());
      RewardedAd rewardedAd3 = rewardedAd;
      Intrinsics.checkNotNull(rewardedAd3);
      rewardedAd3.show(activity, RewardEarnedListener.INSTANCE);
      currentTag = tag;
      rewarded = true;
    } else {
      rewarded = false;
    }
    rewardedAd = null;
    // Starts nothing if a rewarded load is already in flight.
    loadRewarded();
    return rewarded;
  }

  /** Loads the full-screen ads once the config is known: an interstitial and a rewarded ad. */
  public static void loadAds() {
    // Null leaves the stored activity as it is.
    INSTANCE.loadInterstitial(null);
    INSTANCE.loadRewarded();
  }

  /** Drops the pending reloads and the activity when the main activity goes away. */
  public static void onDestroy() {
    // Cancels pending interstitial reloads and rewarded retries; rewardRetryDelay keeps its value.
    handler.removeCallbacksAndMessages(null);
    activityRef = null;
  }
}
