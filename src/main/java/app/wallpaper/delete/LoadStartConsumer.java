/*
 * Subscribe hook for the local-storage Single. If the view model's loaded flag is still false, it
 * shows the loading state through ConfigViewModel's defaults helper; once loaded is true, it does
 * nothing.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import app.base.viewmodel.ConfigViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class LoadStartConsumer<T> implements Consumer<Disposable> {

    public final ListWallpaperViewModel viewModel;

    @Override
    public void accept(Disposable it) {
        ListWallpaperViewModel viewModel = this.viewModel;
        if (!viewModel.loaded) {
            ConfigViewModel.showLoadingWithDefaults(viewModel, false, true, 1, null);
        }
    }

    public LoadStartConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;        
    }
}
