/*
 * Error callback that discards the Throwable and posts (requestCode, null) to wallpaperOpenEvents,
 * the failure counterpart of DetailPostResultAction's (requestCode, wallpaper).
 */
package app.ui.details;

import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

public final class DetailResultErrorConsumer<T> implements u.a.x.c {
    public final DetailViewModel viewModel;
    public final int requestCode;

    public DetailResultErrorConsumer(DetailViewModel viewModel, int i) {
        this.viewModel = viewModel;
        this.requestCode = i;
    }

    @Override // u.a.x.c
    public void f(Object obj) {
        Throwable error = (Throwable) obj;
        this.viewModel.wallpaperOpenEvents.postValue(new kotlin.Pair<>(this.requestCode, null));
    }
}
