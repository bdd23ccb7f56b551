package app.ui.details;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

import java.io.File;

/**
 * Stores the cached full-video path on the wallpaper and reports the click result.
 */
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
        r.r.u_2 events;
        l.j pair;
        File it = (File) obj;
        this.wallpaper.setPathCacheFullVideo(it != null ? it.getPath() : null);
        // A null file clears the cached path and posts the request code with null, as
        // DetailEmptyResultConsumer does on error.
        if ((it != null ? it.getPath() : null) == null) {
            events = this.viewModel.wallpaperClickEvents;
            pair = new l.j(this.requestCode, null);
        } else {
            events = this.viewModel.wallpaperClickEvents;
            pair = new l.j(this.requestCode, this.wallpaper);
        }
        events.k(pair);
    }
}
