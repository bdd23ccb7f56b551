/*
 * Handles a tap on a hashtag item. It writes the tag's name into the search field, runs the
 * search, saves the query to history and logs an analytics event.
 */
package app.wallpaper.ui.tags;

import android.view.View;

import com.dravinor.video.wallpapers.data.model.HashTags;
import com.dravinor.video.wallpapers.ui.search.SearchViewModel;

import app.analytics.AnalyticsManager;
import app.databinding2.SearchBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HashTagClickHandler extends Lambda<Unit> implements Function3<View, Integer, HashTags, Unit> {
    public final SearchFragment fragment;

    @Override
    public Unit invoke(View view, Integer position, HashTags data) {
        position.intValue();
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(data, "data");
        ((SearchBinding) this.fragment.getDataBinding()).searchView.setText(data.getName());
        // Top-download tags search by name and all others by hashtag. A top-down tag named Nature
        // therefore searches "Nature" even when its hashtag differs.
        String query = data.isTopDown() ? data.getName() : data.getHashtag();
        ((SearchBinding) this.fragment.getDataBinding()).searchView.setCurrentHashTags(query);
        SearchFragment.searchFrom(this.fragment, query, data.isTopDown());
        ((SearchViewModel)this.fragment.getViewModel()).saveSearchHistory(query, data.getName());
        // The event choice is ordered, so top-down wins over couple: a tag that is both logs
        // TopDownload. The tag id is sent as a string and the tag's toString as the value.
        AnalyticsManager.Analytics.logEventWithDefaults$default(AnalyticsManager.HELPER,
                (data.isTopDown()) ? AnalyticsManager.AnalyticsEvents.TopDownload :  data.isCouple() ?
                        AnalyticsManager.AnalyticsEvents.CoupleWallpapers : AnalyticsManager.AnalyticsEvents.TopTrendSearch,
               String.valueOf(data.getId()), data.toString(), 0L, 8);

        return Unit.INSTANCE;
    }

    public HashTagClickHandler(SearchFragment fragment) {
        super(3);
        this.fragment = fragment;
    }
}
