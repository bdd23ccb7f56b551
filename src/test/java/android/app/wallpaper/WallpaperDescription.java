// A stand-in for SDK 36's android.app.wallpaper.WallpaperDescription (tests only): Robolectric
// 4.18.1's WallpaperManager shadow names it, and without it WallpaperManager fails on SDK 35.
package android.app.wallpaper;

/**
 * Empty on purpose: only the class name has to resolve for the WallpaperManager shadow to load.
 */
public final class WallpaperDescription {
}
