/*
 * Kotlin one-argument function used as the click handler for the reward-ad sheet's buttons. Index
 * 0 reports true to the dialog's onResultListener and logs WatchedRewardAd. Index 1 reports false
 * and logs SkipWatchingRewardAd. Both then dismiss the sheet and return Unit.
 */
package app.feedback.rating;

import android.view.View;

import app.analytics.AnalyticsManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import l.y.c.j;

public final class RewardAdClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final int index;
    public final Object dialog;

    public RewardAdClickListener(int i, Object obj) {
        // The 1 passed to Lambda is the function's arity, matching the single View parameter.
        super(1);
        this.index = i;
        this.dialog = obj;
    }

    @Override
    public final Unit invoke(View view) {
        Function1 listener;
        if (this.index != 0) {
            if (this.index != 1) {
                throw null;
            }
            j.e(view, "it");
            listener = ((RewardAdDialog) this.dialog).onResultListener;
            if (listener != null) {
                // The result is delivered before the analytics event and dismiss. A null listener
                // is skipped, leaving only logging and dismissal.
                Unit invoke = (Unit) listener.invoke(Boolean.FALSE);
            }
            AnalyticsManager.Analytics.logEventWithDefaults$default(AnalyticsManager.HELPER, AnalyticsManager.AnalyticsEvents.SkipWatchingRewardAd, null, null, 0L, 14);
            ((RewardAdDialog) this.dialog).dismiss();
            return Unit.INSTANCE;
        }
        j.e(view, "it");
        listener = ((RewardAdDialog) this.dialog).onResultListener;
        if (listener != null) {
            Unit invoke2 = (Unit) listener.invoke(Boolean.TRUE);
        }
        AnalyticsManager.Analytics.logEventWithDefaults$default(AnalyticsManager.HELPER, AnalyticsManager.AnalyticsEvents.WatchedRewardAd, null, null, 0L, 14);
        ((RewardAdDialog) this.dialog).dismiss();
        return Unit.INSTANCE;
    }
}
