/*
 * Sends app events and screen views to Firebase Analytics. The shared INSTANCE holds the group id,
 * and the nested Analytics helper reaches Firebase through the static firebaseAnalytics field.
 * Firebase is set up lazily on the first logEvent or trackScreen call, and that same call copies
 * the default config's group id into INSTANCE. Every event carries a bundle of item_id, item_name,
 * value and group_id, and any failure while setting up or logging is caught and dropped.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.dravinor.video.wallpapers.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.os.BundleKt;

import app.config.AppConfig;
import kotlin.Pair;

public final class AnalyticsManager {
    /**
     * Stays empty until the first initFirebase call sets it from AppConfig.DEFAULT, and is sent as
     * group_id with every event.
     */
    public String groupId = "";

    public enum AnalyticsEvents {
       OpenMenuSettings
       ,Policy
       ,ResetWallpaper
       ,ShowDialogInviteRateStore
       ,ShowDialogFeedback
       ,JumpToRateStore
       ,LoadedConfigFailed
       ,EmptyDataInDetailScreen
       ,OpenFromNotifyHashTagsFail
       ,DeniedPermission
       ,SetWallpaper
       ,DownloadWallpaper
       ,ShareWallpaper
       ,WallDownWaitTime
       ,TurnOnPlayList
       ,SendEmail
       ,OpenFromNotifyHashTags
       ,OpenFromNotifyHashTagsFailed
       ,OpenFromNotifyWeekend
       ,GPlayMore
       ,FavoriteWallpaper
       ,TopTrendSearch
       ,ClickedInterstitialAd
       ,TopDownload
       ,CoupleWallpapers
       ,SkipWatchingRewardAd
       ,WatchedRewardAd
       ,WatchedRewardAdOnDialogExplain
       ,SkipWatchingRewardAdOnDialogExplain
    }

    public static final Analytics HELPER = new Analytics();

    /**
     * Stays null until initFirebase runs, and is static so that every Analytics instance shares
     * one Firebase handle.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    public AnalyticsManager() {
        groupId = "";
    }

    public static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static final class Analytics {
        public final void initFirebase() {
            // The null check limits setup to the first call, so groupId is set only on that call.
            if (firebaseAnalytics == null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(App.getInstance());
                INSTANCE.groupId = AppConfig.DEFAULT.groupId;
            }
        }

        /**
         * The mask bits choose defaults: bit 2 makes itemId null, bit 4 makes itemName null, and
         * bit 8 makes value 1. For example, mask 14 logs (eventName, null, null, 1).
         */
        public static void logEventSimple$default(Analytics analytics, String eventName, String itemId, String itemName, long value, int mask) {
            if ((mask & 2) != 0) {
                itemId = null;
            }
            if ((mask & 4) != 0) {
                itemName = null;
            }

            long valueOrDefault = (mask & 8) != 0 ? 1L : value;
            analytics.logEvent(eventName, itemId, itemName, valueOrDefault);
        }

        /**
         * Same mask rules as logEventSimple$default, but the event name is the enum constant's
         * name. For example, SetWallpaper with mask 12 logs "SetWallpaper" with the given itemId,
         * a null item name and value 1.
         */
        public static void logEventWithDefaults$default(Analytics analytics, AnalyticsEvents type, String itemId, String itemName, long value, int mask) {
            if ((mask & 2) != 0) {
                itemId = null;
            }
            if ((mask & 4) != 0) {
                itemName = null;
            }
            if ((mask & 8) != 0) {
                value = 1;
            }
            analytics.logEvent(type.name(), itemId, itemName, value);
        }

        public final void logEvent(String eventName, String itemId, String itemName, long value) {
            // The group id is read here, when the bundle is built, before initFirebase runs in the
            // try block below.
            Bundle bundle = BundleKt.bundleOf(new Pair[]{
                    new Pair<>("item_id", itemId),
                    new Pair<>("item_name", itemName),
                    new Pair<>("value", value),
                    new Pair<>("group_id", AnalyticsManager.INSTANCE.groupId)
            });
            // Exceptions from setup or from the Firebase call are caught, so a logging failure
            // does not reach the caller.
            try {
                initFirebase();
                FirebaseAnalytics fa = firebaseAnalytics;
                if (fa != null) {
                    fa.logEvent(eventName, bundle);
                }
            }catch (Exception e){
                // analytics errors are ignored
            }
        }

        public final void trackScreen(Activity activity, String screenName) {
            try {
                initFirebase();
                // A null activity still sets up Firebase but reports nothing. For MainActivity,
                // the screen class sent is "From Activity MainActivity".
                if (activity != null) {
                    FirebaseAnalytics fa = firebaseAnalytics;
                    if (fa != null) {
                        String activityName = "From Activity " + activity.getClass().getSimpleName();
                        fa.setCurrentScreen(activity, screenName, activityName);
                    }
                }
            }catch (Exception e){
                // analytics errors are ignored
            }
        }
    }
}
