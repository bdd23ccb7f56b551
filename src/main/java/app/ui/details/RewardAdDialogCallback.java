/*
 * Handles a Boolean dialog answer: true logs the WatchedRewardAdOnDialogExplain event and shows a
 * rewarded ad, while false logs the SkipWatchingRewardAdOnDialogExplain event.
 */
package app.ui.details;

import app.ads.AdManager;
import app.analytics.AnalyticsManager;
import l.y.c.j;

public final class RewardAdDialogCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RewardAdOwner fragment;

    @Override
    public Object invoke(Object obj) {
        if ((Boolean) obj) {
            AnalyticsManager.Analytics.logEventWithDefaults$default(AnalyticsManager.HELPER,
                    ((AnalyticsManager.AnalyticsEvents) null).WatchedRewardAdOnDialogExplain,
                    null, null, 0L, 14);
            AdManager adManager = AdManager.INSTANCE;
            android.app.Activity requireActivity = fragment.detailFragment.requireActivity();
            j.d(requireActivity, "requireActivity()");
            // The ad is shown on the fragment's host activity and tagged with rewardPosition as a
            // string; requireActivity throws if the fragment is not attached.
            adManager.showRewarded(requireActivity, String.valueOf(fragment.detailFragment.rewardPosition));
        } else {
            AnalyticsManager.Analytics.logEventWithDefaults$default(AnalyticsManager.HELPER,
                    ((AnalyticsManager.AnalyticsEvents) null).SkipWatchingRewardAdOnDialogExplain,
                    null, null, 0L, 14);
        }
        return kotlin.Unit.INSTANCE;
    }

    public RewardAdDialogCallback(RewardAdOwner rewardAdOwner) {
        super(1);
        fragment = rewardAdOwner;
    }
}
