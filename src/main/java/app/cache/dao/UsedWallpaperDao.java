package app.cache.dao;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;

/**
 * The DAO of `used_wallpaper`: the ids of the wallpapers a notification already offered.
 */
public abstract class UsedWallpaperDao {

    /** The id when it is stored, else null. */
    public abstract String getById(String id);

    public abstract void insertId(String id);

    public void insert(WallpaperModel wallpaper) {
        // Stores only the id; the wallpaper must be non-null.
        insertId(wallpaper.getId());
    }
}
