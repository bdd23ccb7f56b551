/*
 * Reads and writes rows of the Wallpaper table for WallpaperModel through Room. The constructor
 * builds a reusable insert adapter and three shared update statements on the given database.
 * Inserts run the adapter inside one transaction per batch, either at once or deferred in a
 * Completable that does nothing until subscribed. getWallpaper looks up one row by id and maps its
 * columns back onto a new model. The adapter's bind positions must stay aligned with the column
 * list of its INSERT.
 */
package app.cache.dao;

import androidx.room.util.CursorUtil;
import io.reactivex.Completable;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WallpaperDaoImpl extends WallpaperDao {

    public WallpaperDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapter compiles its INSERT once and binds each entity into it. Positions 1 to 13
        // follow the column list in createQuery, so adding or reordering a column means changing
        // both places.
        insertionAdapter = new EntityInsertionAdapter(database) {
            // Binds the entity's columns in the order of the insert statement
            @Override
            public void bind(SupportSQLiteStatement statement, Object object) {
                WallpaperModel model = (WallpaperModel) object;
                // Each nullable text field is bound as SQL NULL instead of being passed to
                // bindString.
                if (model.getId() == null) {
                    statement.bindNull(1);
                } else {
                    String id = model.getId();
                    statement.bindString(1, id);
                }
                if (model.getName() == null) {
                    statement.bindNull(2);
                } else {
                    String name = model.getName();
                    statement.bindString(2, name);
                }
                if (model.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    String url = model.getUrl();
                    statement.bindString(3, url);
                }
                if (model.getHashTag() == null) {
                    statement.bindNull(4);
                } else {
                    String hashTag = model.getHashTag();
                    statement.bindString(4, hashTag);
                }
                if (model.getCategories() == null) {
                    statement.bindNull(5);
                } else {
                    String categories = model.getCategories();
                    statement.bindString(5, categories);
                }
                if (model.getImgSize() == null) {
                    statement.bindNull(6);
                } else {
                    String imgSize = model.getImgSize();
                    statement.bindString(6, imgSize);
                }
                if (model.getCount() == null) {
                    statement.bindNull(7);
                } else {
                    String count = model.getCount();
                    statement.bindString(7, count);
                }
                if (model.getLang() == null) {
                    statement.bindNull(8);
                } else {
                    String lang = model.getLang();
                    statement.bindString(8, lang);
                }
                // The four flags are stored as 1 or 0. Readers test them with != 0, so true comes
                // back as true and any nonzero stored value also reads as true.
                long hasShownRewardAd = (long) (model.getHasShownRewardAd() ? 1 : 0);
                statement.bindLong(9, hasShownRewardAd);
                long hasDownloaded = (long) (model.getHasDownloaded() ? 1 : 0);
                statement.bindLong(10, hasDownloaded);
                long isFavorite = (long) (model.isFavorite() ? 1 : 0);
                statement.bindLong(11, isFavorite);
                long isPlaylist = (long) (model.isPlaylist() ? 1 : 0);
                statement.bindLong(12, isPlaylist);
                long lastUpdated = model.getLastUpdated();
                statement.bindLong(13, lastUpdated);
            }

            @Override
            public String createQuery() {
                // OR REPLACE means a model whose row clashes on a unique key, such as the primary
                // key, deletes the old row and writes the new one instead of failing. Re-inserting
                // a cached wallpaper therefore overwrites all 13 columns, including its flags.
                return "INSERT OR REPLACE INTO `Wallpaper` (`id`,`name`,`url`,`hashTag`,`categories`,`imgSize`,`count`,`lang`,`hasShownRewardAd`,`hasDownloaded`,`isFavorite`,`isPlaylist`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Each update statement is compiled once and reused. Parameter 1 is the new flag value and
        // parameter 2 the row id; an id with no row changes nothing.
        updateDownloadedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE Wallpaper SET hasDownloaded = ? WHERE id = ?";
            }
        };
        updateRewardAdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE Wallpaper SET hasShownRewardAd = ? WHERE id = ?";
            }
        };
        updateFavoriteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE Wallpaper SET isFavorite = ? WHERE id = ?";
            }
        };
        new AtomicBoolean(false);
    }

    public Completable insertWallpapersRx(WallpaperModel... wallpapers) {
        // Completable.fromCallable runs nothing at creation. The transaction opens on the
        // subscribing thread, and an exception from the insert ends the Completable with an error.
        return Completable.fromCallable(new Callable() {
            @Override
            public Object call() {
                WallpaperDaoImpl.this.database.beginTransaction();
                // database.setTransactionSuccessful() is reached only if every insert succeeds, and database.endTransaction() runs
                // even when one throws.
                try {
                    WallpaperDaoImpl.this.insertionAdapter.insert(wallpapers);
                    WallpaperDaoImpl.this.database.setTransactionSuccessful();
                } finally {
                    WallpaperDaoImpl.this.database.endTransaction();
                }
                return null;
            }
        });
    }

    public void insertWallpapers(WallpaperModel... models) {
        // Room checks here that no suspending transaction is active before a blocking one opens.
        // The batch is one transaction: with three models, if the second insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the first as well.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(models);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public WallpaperModel getWallpaper(String id) {
        // The pooled query has room for one argument. The finally block below closes the cursor
        // and releases the query back to the pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Wallpaper WHERE id = ? LIMIT 1", 1);
        // A null id binds SQL NULL, and id = NULL is never true in SQL, so a null id finds no row
        // and the method returns null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        WallpaperModel model;
        try {
            // Columns are found by name, so the column order of SELECT * doesn't matter. If a
            // column is missing, getColumnIndexOrThrow throws before any row is read.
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
            int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int isPlaylistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaylist");
            int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
            // LIMIT 1 leaves at most one row. moveToFirst is false on an empty result, which gives
            // the null return.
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
            query.release();
        }
        return model;
    }
}
