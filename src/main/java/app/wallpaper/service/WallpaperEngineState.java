/*
 * Holds the context and storage shared by wallpaper engine helpers, plus an optional weak
 * reference to the current engine, used only to check preview mode.
 */
package app.wallpaper.service;

import android.content.Context;
import android.service.wallpaper.WallpaperService;

import java.lang.ref.WeakReference;

import app.settings.store.LocalStorage;
import l.y.c.j;

public abstract class WallpaperEngineState {

    public final Context context;
    public final LocalStorage storage;
    /**
     * Weak so this state never keeps a dead engine alive; it may be null or cleared, and either
     * case makes isPreviewMode return false.
     */
    public WeakReference<WallpaperService.Engine> engineRef;

    public WallpaperEngineState(final Context context, final LocalStorage storage) {
        j.e(context, "context");
        j.e(storage, "storage");

        this.context = context;
        this.storage = storage;
    }


    /**
     * Checks if wallpaper running in preview mode
     *
     * @return [Boolean] True if engine preview mode otherwise false
     */
    public final boolean isPreviewMode() {
        WallpaperService.Engine engine = null;
        if (engineRef != null) {
            engine = engineRef.get();
        }
        return engine != null ? engine.isPreview() : false;
    }


}
