/*
 * Action that hides the view model's loading state and then calls logDownloadWaitTime for the held
 * wallpaper, unless skipLog is true.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

public final class DetailCompleteAction implements u.a.x.a {
    public final DetailViewModel viewModel;
    public final boolean skipLog;
    public final WallpaperModel wallpaper;

    public DetailCompleteAction(DetailViewModel viewModel, boolean z2, WallpaperModel wallpaperModel) {
        this.viewModel = viewModel;
        this.skipLog = z2;
        this.wallpaper = wallpaperModel;
    }

    @Override // u.a.x.a
    public final void run() {
        // Loading is hidden whether or not the wait time is logged.
        this.viewModel.hideLoading();
        if (!this.skipLog) {
            DetailViewModel.logDownloadWaitTime(this.viewModel, this.wallpaper);
        }
    }
}
