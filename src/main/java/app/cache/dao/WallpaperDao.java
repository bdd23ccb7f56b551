package app.cache.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;

import io.reactivex.Completable;

/**
 * The DAO of the `Wallpaper` table. It holds the database and the statements that WallpaperDaoImpl
 * builds, so the flag callables can run them.
 */
public abstract class WallpaperDao {
    /**
     * Left null here; WallpaperDaoImpl assigns the database and statements, so they are only
     * usable through it.
     */
    public RoomDatabase database;
    public EntityInsertionAdapter<WallpaperModel> insertionAdapter;
    public SharedSQLiteStatement updateDownloadedStatement;
    public SharedSQLiteStatement updateRewardAdStatement;
    public SharedSQLiteStatement updateFavoriteStatement;

    public abstract Completable insertWallpapersRx(WallpaperModel... wallpapers);

    public abstract void insertWallpapers(WallpaperModel... models);

    public abstract WallpaperModel getWallpaper(String id);
}
