/*
 * Error handler for the local-storage load: it ignores the throwable and only posts the view
 * model's default config, leaving adapter data unchanged.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

public final class LocalStorageErrorConsumer<T> implements Consumer<Throwable> {
    
    public final ListWallpaperViewModel viewModel;

    @Override
    public void accept(Throwable it) {
        viewModel.postDefaultConfig();
    }

    public LocalStorageErrorConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
