package app.cache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room DAO for the `Wallpaper` table. Boolean flags are stored as 1/0 and read back as "non-zero
 * is true".
 */
public final class WallpaperDaoImpl implements WallpaperDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<WallpaperModel> insertionAdapter;
    public final SharedSQLiteStatement updateDownloadedStatement;
    public final SharedSQLiteStatement updateRewardAdStatement;
    public final SharedSQLiteStatement updateFavoriteStatement;

    public WallpaperDaoImpl(RoomDatabase database) {
        this.database = database;
        // Bind positions 1 to 13 must follow the column list in the insert SQL below; adding or
        // reordering a column means changing both together.
        insertionAdapter = new EntityInsertionAdapter(database) {
            // Binds the entity's columns in the order of the insert statement
            @Override
            public void bind(FrameworkSQLiteStatement statement, Object object) {
                WallpaperModel model = (WallpaperModel) object;
                // Null strings are bound as SQL NULL, so the same fields come back as null from
                // getString when read.
                if (model.getId() == null) {
                    statement.g.bindNull(1);
                } else {
                    String id = model.getId();
                    statement.g.bindString(1, id);
                }
                if (model.getName() == null) {
                    statement.g.bindNull(2);
                } else {
                    String name = model.getName();
                    statement.g.bindString(2, name);
                }
                if (model.getUrl() == null) {
                    statement.g.bindNull(3);
                } else {
                    String url = model.getUrl();
                    statement.g.bindString(3, url);
                }
                if (model.getHashTag() == null) {
                    statement.g.bindNull(4);
                } else {
                    String hashTag = model.getHashTag();
                    statement.g.bindString(4, hashTag);
                }
                if (model.getCategories() == null) {
                    statement.g.bindNull(5);
                } else {
                    String categories = model.getCategories();
                    statement.g.bindString(5, categories);
                }
                if (model.getImgSize() == null) {
                    statement.g.bindNull(6);
                } else {
                    String imgSize = model.getImgSize();
                    statement.g.bindString(6, imgSize);
                }
                if (model.getCount() == null) {
                    statement.g.bindNull(7);
                } else {
                    String count = model.getCount();
                    statement.g.bindString(7, count);
                }
                if (model.getLang() == null) {
                    statement.g.bindNull(8);
                } else {
                    String lang = model.getLang();
                    statement.g.bindString(8, lang);
                }
                // Booleans become 1 or 0, for example `isFavorite` true binds 1 to position 11.
                long hasShownRewardAd = (long) (model.getHasShownRewardAd() ? 1 : 0);
                statement.g.bindLong(9, hasShownRewardAd);
                long hasDownloaded = (long) (model.getHasDownloaded() ? 1 : 0);
                statement.g.bindLong(10, hasDownloaded);
                long isFavorite = (long) (model.isFavorite() ? 1 : 0);
                statement.g.bindLong(11, isFavorite);
                long isPlaylist = (long) (model.isPlaylist() ? 1 : 0);
                statement.g.bindLong(12, isPlaylist);
                long lastUpdated = model.getLastUpdated();
                statement.g.bindLong(13, lastUpdated);
            }

            @Override
            public String b() {
                // INSERT OR REPLACE deletes any row that conflicts on a unique constraint and
                // writes all 13 columns. Re-inserting a fetched model with `hasDownloaded` false
                // therefore clears a flag that is already stored.
                return "INSERT OR REPLACE INTO `Wallpaper` (`id`,`name`,`url`,`hashTag`,`categories`,`imgSize`,`count`,`lang`,`hasShownRewardAd`,`hasDownloaded`,`isFavorite`,`isPlaylist`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Each update statement takes the new flag value as parameter 1 and the row id as
        // parameter 2.
        updateDownloadedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String b() {
                return "UPDATE Wallpaper SET hasDownloaded = ? WHERE id = ?";
            }
        };
        updateRewardAdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String b() {
                return "UPDATE Wallpaper SET hasShownRewardAd = ? WHERE id = ?";
            }
        };
        updateFavoriteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String b() {
                return "UPDATE Wallpaper SET isFavorite = ? WHERE id = ?";
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * The insert runs inside the callable, so this method itself writes nothing.
     */
    public u.a.b insertWallpapersRx(WallpaperModel... wallpapers) {
        return u.a.b.c(new Callable() {
            @Override
            public Object call() {
                WallpaperDaoImpl.this.database.c();
                // database.l() is reached only if every insert succeeds, and database.g() runs
                // even when one throws.
                try {
                    WallpaperDaoImpl.this.insertionAdapter.f(wallpapers);
                    WallpaperDaoImpl.this.database.l();
                } finally {
                    WallpaperDaoImpl.this.database.g();
                }
                return null;
            }
        });
    }

    /**
     * Same sequence as insertWallpapersRx, but it runs on the calling thread.
     */
    public void insertWallpapers(WallpaperModel... models) {
        database.b();
        database.c();
        try {
            insertionAdapter.f(models);
            database.l();
        } finally {
            database.g();
        }
    }

    public WallpaperModel getWallpaper(String id) {
        // LIMIT 1 means at most one row, so the result is one model or null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Wallpaper WHERE id = ? LIMIT 1", 1);
        // A null id binds NULL, and `id = NULL` never matches in SQL, so a null id always returns
        // null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        database.b();
        Cursor cursor = DBUtil.query(database, query, false, null);
        WallpaperModel model;
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter here.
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
            int isFavoriteIndex = q.a.b.a.a.B(cursor, "isFavorite");
            int isPlaylistIndex = q.a.b.a.a.B(cursor, "isPlaylist");
            int lastUpdatedIndex = q.a.b.a.a.B(cursor, "lastUpdated");
            // No matching row leaves the model null rather than returning an empty object.
            if (cursor.moveToFirst()) {
                model = new WallpaperModel();
                model.setId(cursor.getString(idIndex));
                model.setName(cursor.getString(nameIndex));
                model.setUrl(cursor.getString(urlIndex));
                model.setHashTag(cursor.getString(hashTagIndex));
                model.setCategories(cursor.getString(categoriesIndex));
                model.setImgSize(cursor.getString(imgSizeIndex));
                model.setCount(cursor.getString(countIndex));
                model.setLang(cursor.getString(langIndex));
                model.setHasShownRewardAd(cursor.getInt(hasShownRewardAdIndex) != 0);
                model.setHasDownloaded(cursor.getInt(hasDownloadedIndex) != 0);
                model.setFavorite(cursor.getInt(isFavoriteIndex) != 0);
                model.setPlaylist(cursor.getInt(isPlaylistIndex) != 0);
                model.setLastUpdated(cursor.getLong(lastUpdatedIndex));
            } else {
                model = null;
            }
        } finally {
            cursor.close();
            query.s();
        }
        return model;
    }
}
