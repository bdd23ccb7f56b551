/*
 * Success handler for the local-storage load. It replaces the adapter's data with the emitted
 * list, then posts the default config. It does not set the view model's loaded flag.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class LocalStorageSuccessConsumer<T> implements Consumer<List> {
    
    public final ListWallpaperViewModel viewModel;

    @Override
    public void accept(List it) {
        viewModel.adapter.setData(it);
        viewModel.postDefaultConfig();
    }

    public LocalStorageSuccessConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
