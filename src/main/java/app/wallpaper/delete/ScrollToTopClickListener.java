/*
 * Click listener for the scroll-to-top button that smooth-scrolls the fragment's RecyclerView back
 * to position 0 through its layout manager.
 */
package app.wallpaper.delete;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ListWallpaperBinding;

import com.dravinor.video.wallpapers.ui.custom.CustomGridLayoutManager;

public final class ScrollToTopClickListener implements View.OnClickListener {
    
    public final ListWallpaperFragment fragment;

    public ScrollToTopClickListener(ListWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        RecyclerView recyclerView = ((ListWallpaperBinding) fragment.getBinding()).recyclerView;
        // The binding is read at click time; with no layout manager attached the click does
        // nothing, and the cast expects the CustomGridLayoutManager set in onViewReady.
        CustomGridLayoutManager layoutManager = (CustomGridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            recyclerView = ((ListWallpaperBinding) fragment.getBinding()).recyclerView;
            layoutManager.smoothScrollToPosition(recyclerView, null, 0);
        }
    }
}
