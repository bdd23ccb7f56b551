/*
 * Opens a detail screen for a tapped search result. It maps the displayed position to an index in
 * the adapter's items, hides the keyboard and adds a DetailFragment tagged DetailFragment_SEARCH.
 */
package app.wallpaper.ui.tags;

import android.view.View;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.search.SearchViewModel;

import java.util.List;

import com.dravinor.video.wallpapers.utils.FragmentExtensions;
import app.ui.details.DetailFragment;
import app.wallpaper.delete.ScreenType;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WallpaperClickHandler extends Lambda<Unit> implements Function3<View, Integer, WallpaperModel, Unit> {
    public final SearchFragment fragment;

    @Override
    public Unit invoke(View itemView, Integer positionValue, WallpaperModel data) {
        int position = positionValue.intValue();
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(data, "data");
        // The adapter translates the displayed position; a negative result makes the tap do
        // nothing.
        int originalPos = ((SearchViewModel)this.fragment.getViewModel()).adapter.getOriginalIndex(position);
        if (originalPos >= 0) {
            this.fragment.setKeyboardVisible(false);
            List wallpapers = ((SearchViewModel)this.fragment.getViewModel()).adapter.items;
            // The detail screen receives the adapter's whole items list, the original index and
            // the tapped view. Its screen type is COUPLE when the view model's shuffleResults is
            // set and SEARCH otherwise.
            DetailFragment detailFragment = DetailFragment.Companion.newInstance(((SearchViewModel)this.fragment.getViewModel()).shuffleResults ? ScreenType.COUPLE : ScreenType.SEARCH, wallpapers, originalPos, itemView);
            FragmentExtensions.addFragment(this.fragment, detailFragment, null, "DetailFragment_SEARCH", false, 0, true);
        }

        return Unit.INSTANCE;
    }

    public WallpaperClickHandler(SearchFragment fragment) {
        super(3);
        this.fragment = fragment;
    }
}
