/*
 * Error callback that ignores the Throwable and posts (requestCode, null) to wallpaperClickEvents,
 * the same null-wallpaper pair CachePathConsumer posts for a missing file.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

public final class DetailEmptyResultConsumer<T> implements u.a.x.c {
    public final DetailViewModel viewModel;
    public final int requestCode;

    public DetailEmptyResultConsumer(DetailViewModel viewModel, int i) {
        this.viewModel = viewModel;
        this.requestCode = i;
    }

    @Override // u.a.x.c
    public void f(Object obj) {
        Throwable error = (Throwable) obj;
        this.viewModel.wallpaperClickEvents.postValue(new kotlin.Pair<>(this.requestCode, null));
    }
}
