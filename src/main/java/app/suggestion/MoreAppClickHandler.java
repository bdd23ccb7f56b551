package app.suggestion;

import app.analytics.AnalyticsManager;
import app.ui.listener.StoreNavigator;

import com.dravinor.video.wallpapers.data.model.MoreAppModel;

import l.y.b.p_2;
import l.y.c.j;
import l.y.c.k;

/**
 * Click handler for suggested apps; only the model is used, and it must not be null.
 */
public final class MoreAppClickHandler extends k implements p_2<java.lang.Integer, MoreAppModel, l.r_2> {
    /**
     * Holds no state, so one shared instance serves every adapter.
     */
    public static final MoreAppClickHandler INSTANCE = new MoreAppClickHandler();
    
    public MoreAppClickHandler() {
        super(2);
    }
    
    @java.lang.Override
    public java.lang.Object e(java.lang.Object object1, java.lang.Object object2) {
        ((java.lang.Number) object1).intValue();
        MoreAppModel moreAppModel = (MoreAppModel) object2;
        j.e(moreAppModel, "moreAppModel");
        // Opens the store URL first, then logs GPlayMore with the app's id and name.
        StoreNavigator.open(moreAppModel.getUrl());
        AnalyticsManager.Analytics.logEventWithDefaults$default(AnalyticsManager.HELPER, AnalyticsManager.AnalyticsEvents.GPlayMore, moreAppModel.getId(), moreAppModel.getName(), 0L, 8);
        return l.r_2.a;
    }
}
