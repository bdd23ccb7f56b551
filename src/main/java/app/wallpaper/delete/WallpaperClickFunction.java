/*
 * Item-click callback set on the list adapter. It maps the adapter position to a data index. When
 * that index is valid, it adds a DetailFragment over the list with the screen type, the adapter's
 * full item list and that index.
 */
package app.wallpaper.delete;

import android.view.View;

import app.ui.details.DetailFragment;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class WallpaperClickFunction extends Lambda<Unit> implements Function3<View, Integer, WallpaperModel, Unit> {
    
    public final ListWallpaperFragment fragment;

    /**
     * Boxed Function3 entry point; it unboxes the position and delegates to the int overload.
     */
    @Override
    public Unit invoke(View view, Integer position, WallpaperModel data) {
        this.invoke(view, position.intValue(), data);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, int position, WallpaperModel data) {
        int index = fragment.getViewModel().adapter.dataPosition(position);
        // A negative index from dataPosition means no data item, and nothing opens.
        if (index >= 0) {
            DetailFragment.Companion companion = DetailFragment.Companion;
            ListWallpaperFragment listFragment = this.fragment;
            DetailFragment detail = companion.newInstance(listFragment.screenType, ((ListWallpaperViewModel) listFragment.getViewModel()).adapter.items, index, view);
            // Tag is the list fragment's class name, an underscore, then DetailFragment's class
            // name.
            String tag = new StringBuilder(this.fragment.getClass().getName() + "_").append(DetailFragment.class.getName()).toString();
            FragmentExtensions.addFragment(this.fragment, detail, null, tag, false, 0, true);
        }
    }

    public WallpaperClickFunction(ListWallpaperFragment fragment) {
        // Arity 3 matches the three invoke parameters.
        super(3);
        this.fragment = fragment;
    }
}
