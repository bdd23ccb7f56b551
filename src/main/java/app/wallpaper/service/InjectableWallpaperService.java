/*
 * Lazily builds one Hilt service component for a wallpaper service and uses it to inject
 * dependencies when the service is created.
 */
package app.wallpaper.service;

import android.service.wallpaper.WallpaperService;

import com.dravinor.video.wallpapers.services.wallpaper.LiveWallpaper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableWallpaperService extends WallpaperService implements GeneratedComponentManager<Object> {

    public volatile ServiceComponentManager component;
    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the unlocked check safe, and the second
        // check inside the lock stops racing threads from building two managers.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ServiceComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public void onCreate() {
        WallpaperInjector component = (WallpaperInjector) generatedComponent();
        // Injection happens before super.onCreate so dependencies are ready first; the cast throws
        // unless the concrete service is a LiveWallpaper.
        component.inject((LiveWallpaper) this);
        super.onCreate();
    }
}
