package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given query to a WallpaperModel. A query with no rows gives an empty list,
 * never null.
 */
public class WallpaperListQuery implements Callable {
    public final WallpaperDaoImpl dao;

    public final RoomSQLiteQuery query;

    public WallpaperListQuery(WallpaperDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * query.s() runs only here and never in call(), so call() may be run more than once on the
     * same query object.
     */
    @Override
    public void finalize() {
        this.query.s();
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idIndex = q.a.b.a.a.B(cursor, "id");
            int nameIndex = q.a.b.a.a.B(cursor, "name");
            int urlIndex = q.a.b.a.a.B(cursor, "url");
            int hashTagIndex = q.a.b.a.a.B(cursor, "hashTag");
            int categoriesIndex = q.a.b.a.a.B(cursor, "categories");
            int imgSizeIndex = q.a.b.a.a.B(cursor, "imgSize");
            int countIndex = q.a.b.a.a.B(cursor, "count");
            int langIndex = q.a.b.a.a.B(cursor, "lang");
            int hasShownRewardAdIndex = q.a.b.a.a.B(cursor, "hasShownRewardAd");
            int hasDownloadedIndex = q.a.b.a.a.B(cursor, "hasDownloaded");
            int isFavoriteIndex = q.a.b.a.a.B(cursor,"isFavorite");
            int isPlaylistIndex = q.a.b.a.a.B(cursor,"isPlaylist");
            int lastUpdatedIndex = q.a.b.a.a.B(cursor,"lastUpdated");
            // The list is sized from the row count, so it does not grow while filling.
            ArrayList arrayList = new ArrayList(cursor.getCount());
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
                boolean hasDownloaded = false;
                wallpaperModel.setHasShownRewardAd(cursor.getInt(hasShownRewardAdIndex) != 0);
                // Only a non-zero value sets the flag; 0 and NULL (read as 0) both leave it false.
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
            cursor.close();
        }
    }
}
