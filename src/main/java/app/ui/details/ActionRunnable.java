package app.ui.details;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;

public final class ActionRunnable implements u.a.x.a {
    public final l.y.b.l_2 callback;
    public final WallpaperModel wallpaper;

    public ActionRunnable(l.y.b.l_2 callback, WallpaperModel wallpaperModel) {
        this.callback = callback;
        wallpaper = wallpaperModel;
    }

    /**
     * Each run passes the same stored wallpaper to callback.
     */
    @Override
    public final void run() {
        callback.f(wallpaper);
    }
}
