/*
 * Action that hides loading and always calls logDownloadWaitTime for the held wallpaper. It
 * matches DetailCompleteAction built with skipLog false.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

public final class DetailSaveAction implements u.a.x.a {
    public final DetailViewModel viewModel;
    public final WallpaperModel wallpaper;

    public DetailSaveAction(DetailViewModel viewModel, WallpaperModel wallpaperModel) {
        this.viewModel = viewModel;
        this.wallpaper = wallpaperModel;
    }

    @Override // u.a.x.a
    public final void run() {
        this.viewModel.hideLoading();
        DetailViewModel.logDownloadWaitTime(this.viewModel, this.wallpaper);
    }
}
