/*
 * Forwards WallpaperInjector's inject to the abstract injectLiveWallpaper, which the generated
 * service component implements for the live wallpaper service.
 */
package app.databinding;

import com.dravinor.video.wallpapers.services.wallpaper.LiveWallpaper;

import app.wallpaper.service.WallpaperInjector;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one service; it injects the live wallpaper.
 */
public abstract class ServiceInjectorBase implements ServiceComponent, GeneratedComponent, WallpaperInjector {

    /**
     * Implemented by the generated subclass.
     */
    public abstract void injectLiveWallpaper(LiveWallpaper liveWallpaper);

    @Override
    public final void inject(LiveWallpaper liveWallpaper) {
        injectLiveWallpaper(liveWallpaper);
    }
}
