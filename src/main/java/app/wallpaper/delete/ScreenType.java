/*
 * Kinds of screen; ListWallpaperFragment switches on these to choose its title, header and data
 * source.
 */
package app.wallpaper.delete;

public enum ScreenType {
    MAIN,
    CATEGORY,
    FAVORITE,
    DOWNLOAD,
    SEARCH,
    PLAYLIST,
    LOCAL,
    DETAIL,
    COUPLE;

    private ScreenType() {
    }
}
