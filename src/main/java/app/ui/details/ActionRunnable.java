/*
 * Holds a callback and a wallpaper model captured at construction; run passes that same wallpaper
 * to the callback each time it is called.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;

public final class ActionRunnable implements u.a.x.a {
    public final kotlin.jvm.functions.Function1 callback;
    public final WallpaperModel wallpaper;

    public ActionRunnable(kotlin.jvm.functions.Function1 callback, WallpaperModel wallpaperModel) {
        this.callback = callback;
        wallpaper = wallpaperModel;
    }

    @Override
    public final void run() {
        callback.invoke(wallpaper);
    }
}
