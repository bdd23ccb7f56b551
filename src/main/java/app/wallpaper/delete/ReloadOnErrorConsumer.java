/*
 * Hides the view model's loading indicator whatever Throwable arrives, so a failure never leaves
 * the screen loading.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

public final class ReloadOnErrorConsumer<T> implements u.a.x.c {
    public final ListWallpaperViewModel viewModel;

    public ReloadOnErrorConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }

    @Override
    public void f(Object o) {
        Throwable th = (Throwable) o;
        viewModel.hideLoading();
    }
}
