package app.wallpaper.delete;

import androidx.recyclerview.widget.RecyclerView;

import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

/**
 * Registered only on the LOCAL screen. Every scroll event recomputes whether the scroll-to-top
 * button is visible.
 */
public final class WallpaperScrollListener2 extends RecyclerView.OnScrollListener {
    
    public final ListWallpaperFragment fragment;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Shown only while scrolling up once the first visible position is past the visible item count.
        ListWallpaperFragment.applyRefresh(fragment, fragment.getViewModel().adapter.getFirstVisiblePosition() > fragment.getViewModel().adapter.getVisibleItemCount() && dy < 0);
    }

    public WallpaperScrollListener2(ListWallpaperFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
