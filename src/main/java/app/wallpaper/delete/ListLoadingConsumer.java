/*
 * Shows the list screen's loading state when it fires, but only while the view model has not yet
 * loaded; the emitted value is ignored.
 */
package app.wallpaper.delete;

import app.base.viewmodel.ConfigViewModel;
import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Consumer;

public final class ListLoadingConsumer<T> implements Consumer {

    public final ListWallpaperViewModel viewModel;

    @Override
    public void accept(Object o) {
        ListWallpaperViewModel listWallpaperViewModel = this.viewModel;
        if (!listWallpaperViewModel.loaded) {
            // Once loaded is set, later loads run without the indicator.
            ConfigViewModel.showLoadingWithDefaults(listWallpaperViewModel, false, true, 1, null);
        }
    }

    public ListLoadingConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
