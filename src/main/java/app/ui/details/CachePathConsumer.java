/*
 * Takes a cached full-video file, stores its path on the wallpaper held since construction, and
 * posts a pair keyed by the stored request code to the view model's wallpaperClickEvents.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

import java.io.File;

public final class CachePathConsumer<T> implements u.a.x.c {
    public final DetailViewModel viewModel;
    public final WallpaperModel wallpaper;
    public final int requestCode;

    public CachePathConsumer(DetailViewModel viewModel, WallpaperModel wallpaperModel, int i) {
        this.viewModel = viewModel;
        this.wallpaper = wallpaperModel;
        this.requestCode = i;
    }

    @Override // u.a.x.c
    public void f(Object obj) {
        androidx.lifecycle.MutableLiveData events;
        kotlin.Pair pair;
        File it = (File) obj;
        // The path is stored before the existence check, so it is set even when the file is
        // missing.
        this.wallpaper.setPathCacheFullVideo(it != null ? it.getPath() : null);
        // A null or missing (failed download) file posts the request code with null, as
        // DetailEmptyResultConsumer does on error.
        if (it == null || !it.exists()) {
            events = this.viewModel.wallpaperClickEvents;
            pair = new kotlin.Pair(this.requestCode, null);
        } else {
            events = this.viewModel.wallpaperClickEvents;
            pair = new kotlin.Pair(this.requestCode, this.wallpaper);
        }
        // postValue can be called off the main thread; LiveData hands the pair to observers on the
        // main thread.
        events.postValue(pair);
    }
}
