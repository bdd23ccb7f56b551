package app.wallpaper.service;

import android.service.wallpaper.WallpaperService;

import com.dravinor.video.wallpapers.services.wallpaper.LiveWallpaper;

import t.a.a.b.c.f;
import t.a.b.b;

/**
 * Builds its component lazily on first use and casts it in onCreate, so that component must
 * implement WallpaperInjector.
 */
public abstract class InjectableWallpaperService extends WallpaperService implements b<Object> {

    public volatile f component;
    public final Object lock = new Object();

    @Override
    public final Object f() {
        // Double-checked locking: volatile publishes a fully built component and the lock stops
        // two threads from each creating one.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new f(this);
                }
            }
        }
        return this.component.f();
    }

    @Override
    public void onCreate() {
        WallpaperInjector component = (WallpaperInjector) f();
        // Runs before super.onCreate(); only LiveWallpaper subclasses pass this cast.
        component.inject((LiveWallpaper) this);
        super.onCreate();
    }
}
