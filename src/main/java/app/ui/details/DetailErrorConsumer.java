package app.ui.details;

import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

/**
 * Handles a failed load depending on whether anything is already shown.
 */
public final class DetailErrorConsumer<T> implements u.a.x.c {
    public final DetailViewModel viewModel;

    public DetailErrorConsumer(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // u.a.x.c
    public void f(Object obj) {
        Throwable it = (Throwable) obj;
        // With no items yet, the first error starts one more load instead of ending loading;
        // otherwise current items stay.
        if (this.viewModel.adapter.isItemsEmpty() && !this.viewModel.retryUsed) {
            this.viewModel.retryUsed = true;
            this.viewModel.loadWallpapers();
            return;
        }
        this.viewModel.hideLoading();
        this.viewModel.isLoaded = true;
    }
}
