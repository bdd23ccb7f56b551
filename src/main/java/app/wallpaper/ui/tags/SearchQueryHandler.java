/*
 * Handles a submitted query string. It saves the query to history with the search field's current
 * text, sets the no-result text's visibility from the wallpaper adapter, then starts the search.
 */
package app.wallpaper.ui.tags;

import android.widget.TextView;

import com.dravinor.video.wallpapers.ui.search.SearchViewModel;

import app.databinding2.SearchBinding;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchQueryHandler extends Lambda<Unit> implements Function1<String, Unit> {

    public final SearchFragment fragment;

    @Override
    public Unit invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ((SearchViewModel) this.fragment.getViewModel()).saveSearchHistory(it, ((SearchBinding) this.fragment.getDataBinding()).searchView.getText());
        TextView texnoResults = this.fragment.getDataBinding().noResultText;
        Intrinsics.checkNotNullExpressionValue(texnoResults, "dataBinding.noResultTV");
        // The adapter count is read before searchFrom runs, so the flag reflects results already
        // held. With 0 items it passes false; with 12 it passes true.
        FragmentExtensions.setGone(texnoResults, ((SearchViewModel) this.fragment.getViewModel()).adapter.getItemCount() != 0);
        SearchFragment.searchFrom(this.fragment, it, false);
        return Unit.INSTANCE;
    }

    public SearchQueryHandler(SearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
