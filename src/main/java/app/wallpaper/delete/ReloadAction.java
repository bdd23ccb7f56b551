/*
 * Hides the view model's loading indicator when run.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

public final class ReloadAction implements u.a.x.a {
    public final ListWallpaperViewModel viewModel;

    public ReloadAction(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }

    @Override
    public final void run() {
        viewModel.hideLoading();
    }
}
