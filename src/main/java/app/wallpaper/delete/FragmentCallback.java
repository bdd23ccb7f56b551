/*
 * Single-method callback that receives a ListWallpaperFragment instance.
 */
package app.wallpaper.delete;

public interface FragmentCallback {
    void onFragmentReady(final ListWallpaperFragment fragment);
}
