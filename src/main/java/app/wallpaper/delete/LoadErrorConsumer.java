/*
 * Error handler for a paged load. It removes the adapter's loading footer, marks the view model as
 * loaded, and resets page to lastPage, the value ResponseConsumer records after each successful
 * response.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

public final class LoadErrorConsumer<T> implements Consumer<Throwable> {

    public final ListWallpaperViewModel viewModel;
    
    @Override
    public void accept(Throwable it) {
        this.viewModel.adapter.removeLoadingFooter();
        ListWallpaperViewModel viewModel = this.viewModel;
        viewModel.loaded = true;
        viewModel.page = viewModel.lastPage;
    }

    public LoadErrorConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
