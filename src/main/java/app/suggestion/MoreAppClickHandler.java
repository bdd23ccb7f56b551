/*
 * Shared click callback for suggested-app items. It opens the app's URL through StoreNavigator and
 * logs a GPlayMore analytics event with the app's id and name.
 */
package app.suggestion;

import app.analytics.AnalyticsManager;
import app.ui.listener.StoreNavigator;

import com.dravinor.video.wallpapers.data.model.MoreAppModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import l.y.c.j;
import kotlin.jvm.internal.Lambda;

public final class MoreAppClickHandler extends Lambda<Unit> implements Function2<java.lang.Integer, MoreAppModel, Unit> {
    /**
     * The handler keeps no state, so this one object can serve every adapter.
     */
    public static final MoreAppClickHandler INSTANCE = new MoreAppClickHandler();
    
    public MoreAppClickHandler() {
        super(2);
    }
    
    @java.lang.Override
    public Unit invoke(java.lang.Integer object1, MoreAppModel object2) {
        ((java.lang.Number) object1).intValue();
        MoreAppModel moreAppModel = (MoreAppModel) object2;
        j.e(moreAppModel, "moreAppModel");
        StoreNavigator.open(moreAppModel.getUrl());
        AnalyticsManager.Analytics.logEventWithDefaults$default(AnalyticsManager.HELPER, AnalyticsManager.AnalyticsEvents.GPlayMore, moreAppModel.getId(), moreAppModel.getName(), 0L, 8);
        return Unit.INSTANCE;
    }
}
