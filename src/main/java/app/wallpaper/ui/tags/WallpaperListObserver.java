/*
 * Observes wallpaper list updates. While the results list is not invisible, it sets the no-result
 * text from the adapter's item count.
 */
package app.wallpaper.ui.tags;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.search.SearchViewModel;

import app.databinding2.SearchBinding;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WallpaperListObserver extends Lambda<Unit> implements Function1<List<? extends WallpaperModel>, Unit> {
    public final SearchFragment fragment;

    @Override
    public Unit invoke(List<? extends WallpaperModel> it) {
        // The emitted list is only null-checked; visibility is decided by the adapter's count, not
        // by this list's size.
        Intrinsics.checkNotNullParameter(it, "it");
        RecyclerView resultsView = this.fragment.getDataBinding().wallpapersRecycler;
        Intrinsics.checkNotNullExpressionValue(resultsView, "dataBinding.wallpapersRv");
        if (!FragmentExtensions.isInvisible(resultsView)) {
            TextView texnoResults = this.fragment.getDataBinding().noResultText;
            Intrinsics.checkNotNullExpressionValue(texnoResults, "dataBinding.noResultTV");
            // Passes true to setGone when the adapter holds items: 20 items give true and 0 give
            // false. An invisible results list, as after CancelSearchAction, skips this step.
            FragmentExtensions.setGone(texnoResults, ((SearchViewModel) this.fragment.getViewModel()).adapter.getItemCount() != 0);
        }

        return Unit.INSTANCE;
    }

    public WallpaperListObserver(SearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
