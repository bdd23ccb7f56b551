/*
 * Wraps a prepared Room query as a Callable. Each time the Callable runs, it executes the query on
 * the DAO's database and maps every result row to a new WallpaperModel, returning them in cursor
 * order as an ArrayList. call() binds nothing, so the query's arguments must already be bound by
 * whoever built it. The cursor is opened and closed within each run.
 */
package app.cache.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class WallpaperListQuery implements Callable {
    /**
     * Only its database is used, as the target of each run.
     */
    public final WallpaperDao dao;

    public final RoomSQLiteQuery query;

    public WallpaperListQuery(WallpaperDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * query.release() runs only here and never in call(), so call() may be run more than once on the
     * same query object.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int hashTagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hashTag");
            int categoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int imgSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgSize");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int langIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            int hasShownRewardAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasShownRewardAd");
            int hasDownloadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasDownloaded");
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor,"isFavorite");
            int isPlaylistIndex = CursorUtil.getColumnIndexOrThrow(cursor,"isPlaylist");
            int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor,"lastUpdated");
            // The list is sized from the row count up front. With no rows the loop never runs, and
            // an empty list, not null, is returned.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, in the
            // query's order.
            while (cursor.moveToNext()) {
                WallpaperModel wallpaperModel = new WallpaperModel();
                wallpaperModel.setId(cursor.getString(idIndex));
                wallpaperModel.setName(cursor.getString(nameIndex));
                wallpaperModel.setUrl(cursor.getString(urlIndex));
                wallpaperModel.setHashTag(cursor.getString(hashTagIndex));
                wallpaperModel.setCategories(cursor.getString(categoriesIndex));
                wallpaperModel.setImgSize(cursor.getString(imgSizeIndex));
                wallpaperModel.setCount(cursor.getString(countIndex));
                wallpaperModel.setLang(cursor.getString(langIndex));
                // hasDownloaded starts false and turns true for any nonzero stored value, the same
                // rule the other flags apply with != 0: stored 1 gives true, 0 gives false.
                boolean hasDownloaded = false;
                wallpaperModel.setHasShownRewardAd(cursor.getInt(hasShownRewardAdIndex) != 0);
                if (cursor.getInt(hasDownloadedIndex) != 0) {
                    hasDownloaded = true;
                }
                wallpaperModel.setHasDownloaded(hasDownloaded);
                wallpaperModel.setFavorite(cursor.getInt(isFavoriteIndex) != 0);
                wallpaperModel.setPlaylist(cursor.getInt(isPlaylistIndex) != 0);
                wallpaperModel.setLastUpdated(cursor.getLong(lastUpdatedIndex));
                arrayList.add(wallpaperModel);
            }
            return arrayList;
        } finally {
            // Closing in finally frees the cursor even when a column lookup throws, and the query
            // object stays usable for another call.
            cursor.close();
        }
    }
}
