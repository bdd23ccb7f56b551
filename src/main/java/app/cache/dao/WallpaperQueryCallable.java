/*
 * Turns the rows of a prepared wallpaper query into WallpaperModel objects, reading thirteen
 * columns by name and setting each on a new model. The statement is supplied by the caller and is
 * run on each call. call never releases it, and finalize returns it to Room's pool when the
 * callable is garbage collected. Reading continues to the end of the cursor, which is closed in
 * finally.
 */
package app.cache.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class WallpaperQueryCallable implements Callable<List<WallpaperModel>> {
    public final WallpaperDao dao;
    public final RoomSQLiteQuery statement;

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<WallpaperModel> call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so
            // the query must return all thirteen columns, for instance through SELECT *; lookup by
            // name makes their order irrelevant.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfHashTag = CursorUtil.getColumnIndexOrThrow(_cursor, "hashTag");
            int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            int _cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSize");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
            int _cursorIndexOfHasShownRewardAd = CursorUtil.getColumnIndexOrThrow(_cursor, "hasShownRewardAd");
            int _cursorIndexOfHasDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDownloaded");
            int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            int _cursorIndexOfIsPlaylist = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaylist");
            int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
            // The list is sized from the row count; an empty result yields an empty list, never
            // null.
            List<WallpaperModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                boolean hasShownRewardAd;
                boolean hasDownloaded;
                boolean isFavorite;
                boolean isPlaylist;
                WallpaperModel _item = new WallpaperModel();
                _item.setId(_cursor.getString(_cursorIndexOfId));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
                _item.setHashTag(_cursor.getString(_cursorIndexOfHashTag));
                _item.setCategories(_cursor.getString(_cursorIndexOfCategories));
                _item.setImgSize(_cursor.getString(_cursorIndexOfImgSize));
                // count is read as text, not as a number, and is passed to the model unchanged.
                _item.setCount(_cursor.getString(_cursorIndexOfCount));
                _item.setLang(_cursor.getString(_cursorIndexOfLang));
                // SQLite stores booleans as integers, so any non-zero value reads as true; for
                // example stored values 1 and 2 both give true and 0 gives false. The same rule
                // applies to all four flag columns.
                if (_cursor.getInt(_cursorIndexOfHasShownRewardAd) != 0) {
                    hasShownRewardAd = true;
                } else {
                    hasShownRewardAd = false;
                }
                _item.setHasShownRewardAd(hasShownRewardAd);
                if (_cursor.getInt(_cursorIndexOfHasDownloaded) != 0) {
                    hasDownloaded = true;
                } else {
                    hasDownloaded = false;
                }
                _item.setHasDownloaded(hasDownloaded);
                if (_cursor.getInt(_cursorIndexOfIsFavorite) != 0) {
                    isFavorite = true;
                } else {
                    isFavorite = false;
                }
                _item.setFavorite(isFavorite);
                if (_cursor.getInt(_cursorIndexOfIsPlaylist) != 0) {
                    isPlaylist = true;
                } else {
                    isPlaylist = false;
                }
                _item.setPlaylist(isPlaylist);
                // lastUpdated is the only column read with getLong.
                _item.setLastUpdated(_cursor.getLong(_cursorIndexOfLastUpdated));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public WallpaperQueryCallable(WallpaperDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
