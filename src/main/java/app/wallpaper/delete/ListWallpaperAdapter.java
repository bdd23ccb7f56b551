package app.wallpaper.delete;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.wallpaper.adapter.WallpaperAdapter;

/**
 * The list screens' wallpaper adapter. Both scroll callbacks are overridden to do
 * nothing.
 */
public final class ListWallpaperAdapter extends WallpaperAdapter {

    /**
     * The listener goes to WallpaperAdapter unchanged; only the two scroll callbacks differ here.
     */
    public ListWallpaperAdapter(ScreenType screenType, WallpaperClickListener scrollListener) {
        super(screenType, scrollListener);
    }

    // Scroll events are ignored here
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    /**
     * This is empty too, and super is not called.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
