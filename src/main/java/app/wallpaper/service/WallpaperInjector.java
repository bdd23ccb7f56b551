package app.wallpaper.service;

import com.dravinor.video.wallpapers.services.wallpaper.LiveWallpaper;

/**
 * Whatever InjectableWallpaperService.f() returns must implement this, or onCreate's cast fails.
 */
public interface WallpaperInjector {

    /**
     * Injects dependencies into the given wallpaper service
     * */
    void inject(LiveWallpaper injectableWallpaperService);
}
