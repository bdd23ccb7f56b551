/*
 * Puts the search screen back into its suggestion state by setting a visibility flag on each bound
 * view. The cancel button and the suggestion list get false. The no-result text, suggestion label,
 * filter tabs, wallpaper results and top-trends list get true.
 */
package app.wallpaper.ui.tags;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.databinding2.SearchBinding;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelSearchAction extends Lambda<Unit> implements Function0<Unit> {
    public final SearchFragment fragment;

    @Override
    public Unit invoke() {
        TextView cancelButton = ((SearchBinding) this.fragment.getDataBinding()).cancelButton;
        Intrinsics.checkNotNullExpressionValue(cancelButton, "dataBinding.cancelButton");
        // Each binding field is null-checked before use, so this must run while the fragment's
        // binding exists.
        FragmentExtensions.setGone(cancelButton, false);
        RecyclerView suggestRv = this.fragment.getDataBinding().suggestRecycler;
        Intrinsics.checkNotNullExpressionValue(suggestRv, "dataBinding.suggestRv");
        // Keeping the suggestion list not invisible lets SuggestionsVisibilityHandler keep
        // updating the no-result text.
        FragmentExtensions.setInvisible(suggestRv, false);
        TextView texnoResults = this.fragment.getDataBinding().noResultText;
        Intrinsics.checkNotNullExpressionValue(texnoResults, "dataBinding.noResultTV");
        FragmentExtensions.setGone(texnoResults, true);
        TextView text = this.fragment.getDataBinding().suggestionText;
        Intrinsics.checkNotNullExpressionValue(text, "dataBinding.suggestionTV");
        FragmentExtensions.setGone(text, true);
        TabLayout tabLayout = ((SearchBinding) this.fragment.getDataBinding()).filterTabs;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "dataBinding.filterTabs");
        FragmentExtensions.setInvisible(tabLayout, true);
        RecyclerView results = this.fragment.getDataBinding().wallpapersRecycler;
        Intrinsics.checkNotNullExpressionValue(results, "dataBinding.wallpapersRv");
        // While the results list is invisible, WallpaperListObserver leaves the no-result text
        // alone.
        FragmentExtensions.setInvisible(results, true);
        RecyclerView topTrends = this.fragment.getDataBinding().topTrendsRecycler;
        Intrinsics.checkNotNullExpressionValue(topTrends, "dataBinding.topTrendsRv");
        FragmentExtensions.setInvisible(topTrends, true);
        return Unit.INSTANCE;
    }

    public CancelSearchAction(SearchFragment fragment) {
        // Arity 0 matches Function0, so callers pass no arguments and get Unit back.
        super(0);
        this.fragment = fragment;
    }
}
