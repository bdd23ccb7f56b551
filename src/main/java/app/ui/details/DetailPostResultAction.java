/*
 * Action that posts (requestCode, wallpaper) to wallpaperOpenEvents. DetailResultErrorConsumer
 * posts the same request code with null to that stream, so observers tell success from failure by
 * the second value.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

public final class DetailPostResultAction implements u.a.x.a {
    public final DetailViewModel viewModel;
    public final int requestCode;
    public final WallpaperModel wallpaper;

    public DetailPostResultAction(DetailViewModel viewModel, int i, WallpaperModel wallpaperModel) {
        this.viewModel = viewModel;
        this.requestCode = i;
        this.wallpaper = wallpaperModel;
    }

    @Override // u.a.x.a
    public final void run() {
        androidx.lifecycle.MutableLiveData events = this.viewModel.wallpaperOpenEvents;
        Integer num = this.requestCode;
        WallpaperModel it = this.wallpaper;
        events.postValue(new kotlin.Pair<>(num, it));
    }
}
