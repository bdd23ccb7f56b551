/*
 * Action that hides the list view model's loading indicator, the counterpart of the show call in
 * ListLoadingConsumer.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;
import io.reactivex.functions.Action;

public final class ListRefreshAction implements Action {

    public final ListWallpaperViewModel viewModel;

    @Override
    public final void run() {
        this.viewModel.hideLoading();
    }

    public ListRefreshAction(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
