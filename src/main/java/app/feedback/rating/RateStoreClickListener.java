/*
 * Handles the two buttons of the store-rating dialog. Index 0 logs a JumpToRateStore analytics
 * event, opens the store page for this app's own package name through StoreNavigator, and
 * dismisses the dialog. Index 1 only dismisses.
 */
package app.feedback.rating;

import android.content.Context;
import android.view.View;

import app.analytics.AnalyticsManager;
import app.ui.listener.StoreNavigator;
import l.y.c.j;

public final class RateStoreClickListener implements View.OnClickListener {
    public final int index;
    public final Object dialog;

    public RateStoreClickListener(int i, Object obj) {
        this.index = i;
        this.dialog = obj;
    }

    @Override
    public final void onClick(View it) {
        if (this.index == 0) {
            AnalyticsManager.Analytics.logEventWithDefaults$default(AnalyticsManager.HELPER, AnalyticsManager.AnalyticsEvents.JumpToRateStore, null, "goto google play store", 5L, 2);
            Context context = ((RateStoreDialog) this.dialog).requireContext();
            j.d(context, "requireContext()");
            StoreNavigator.openStore(context.getPackageName());
            ((RateStoreDialog) this.dialog).dismiss();
            return;
        }
        // Only indices 0 and 1 are wired; any other value throws.
        if (this.index != 1) {
            throw null;
        }
        ((RateStoreDialog) this.dialog).dismiss();
    }
}
