/*
 * Builds the app's Room database with five tables and hands out one DAO of each kind.
 * createOpenHelper wires the table creation, drop and open steps into a RoomOpenHelper,
 * createInvalidationTracker lets observing queries learn of writes to these tables, and each DAO
 * getter creates its DAO once on first call and then returns that same object. The get*Dao methods
 * at the end reach the same instances under other names.
 */
package com.dravinor.video.wallpapers.di.storage.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.cache.dao.BestHashTagsDao;
import app.cache.dao.BestHashTagsDaoImpl;
import app.cache.dao.CacheDao;
import app.cache.dao.CacheDaoImpl;
import app.cache.dao.SearchHistoryDaoBase;
import app.cache.dao.SearchHistoryDaoImpl;
import app.cache.dao.UsedWallpaperDao;
import app.cache.dao.UsedWallpaperDaoImpl;
import app.cache.dao.WallpaperDao;
import app.cache.dao.WallpaperDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {

    // volatile makes a DAO fully published by one thread visible to the lock-free first read in
    // its getter.
    private volatile WallpaperDao _wallpaperDao;

    private volatile CacheDao _cacheDao;

    private volatile SearchHistoryDaoBase _searchHistoryDao;

    private volatile BestHashTagsDao _bestHashTagsDao;

    private volatile UsedWallpaperDao _usedWallpaperDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 1 is the schema version; the two hash strings are handed to
        // RoomOpenHelper, which checks them against the one kept in the database file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Columns match WallpaperModel's stored fields; its booleans become INTEGER NOT
                // NULL, and its @Ignore cache paths and sound icon have no column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Wallpaper` (`id` TEXT NOT NULL, `name` TEXT, `url` TEXT, `hashTag` TEXT, `categories` TEXT, `imgSize` TEXT, `count` TEXT, `lang` TEXT, `hasShownRewardAd` INTEGER NOT NULL, `hasDownloaded` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isPlaylist` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CacheModel` (`id` TEXT NOT NULL, `data` TEXT, `last_updated` TEXT, `expired` TEXT, PRIMARY KEY(`id`))");
                // query is the primary key, so the table holds one row per query text.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`hashTag` TEXT, `query` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`query`))");
                // AUTOINCREMENT lets SQLite assign the id when BestHashTags keeps its default id
                // of 0.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Best_Hash_Tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hash_tags` TEXT, `is_image` INTEGER NOT NULL, `count` INTEGER NOT NULL, `avg` REAL NOT NULL)");
                // This table holds nothing but wallpaper ids.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `used_wallpaper` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table keeps the identity hash that Room compares on open to detect a
                // schema that no longer matches.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6a2b7e0d1f94b3a8e5d2c7f9a0b1e34')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used for a destructive migration: all five tables are dropped, then each
                // registered callback hears of it.
                _db.execSQL("DROP TABLE IF EXISTS `Wallpaper`");
                _db.execSQL("DROP TABLE IF EXISTS `CacheModel`");
                _db.execSQL("DROP TABLE IF EXISTS `search_history`");
                _db.execSQL("DROP TABLE IF EXISTS `Best_Hash_Tags`");
                _db.execSQL("DROP TABLE IF EXISTS `used_wallpaper`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is kept and change tracking set up on it before registered
                // callbacks run, so those callbacks already see writes tracked.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS sync triggers before a migration; none of these five tables
                // is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c6a2b7e0d1f94b3a8e5d2c7f9a0b1e34", "5d0f3c9b8a7e6d5c4b3a29180f7e6d5c");
        // The file name comes from the configuration; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The empty maps mean there are no FTS shadow tables and no views; a write to any of the
        // five listed tables notifies observers of that table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Wallpaper", "CacheModel", "search_history", "Best_Hash_Tags", "used_wallpaper");
    }

    @Override
    public void clearAllTables() {
        // false tells Room there are no foreign keys to switch off while the tables are emptied.
        super.performClear(false, "Wallpaper", "CacheModel", "search_history", "Best_Hash_Tags", "used_wallpaper");
    }

    @Override
    public WallpaperDao wallpaperDao() {
        // Double-checked locking: the unlocked read serves every call after the first, and the
        // second check under the lock keeps two threads from each creating a DAO.
        if (_wallpaperDao != null) {
            return _wallpaperDao;
        } else {
            synchronized (this) {
                if (_wallpaperDao == null) {
                    _wallpaperDao = new WallpaperDaoImpl(this);
                }
                return _wallpaperDao;
            }
        }
    }

    @Override
    public CacheDao appDao() {
        // Same lazy pattern; this one CacheDao is also what getCacheDao and getClearDao return.
        if (_cacheDao != null) {
            return _cacheDao;
        } else {
            synchronized (this) {
                if (_cacheDao == null) {
                    _cacheDao = new CacheDaoImpl(this);
                }
                return _cacheDao;
            }
        }
    }

    @Override
    public SearchHistoryDaoBase searchHistoryDao() {
        if (_searchHistoryDao != null) {
            return _searchHistoryDao;
        } else {
            synchronized (this) {
                if (_searchHistoryDao == null) {
                    _searchHistoryDao = new SearchHistoryDaoImpl(this);
                }
                return _searchHistoryDao;
            }
        }
    }

    @Override
    public BestHashTagsDao hashTagDao() {
        if (_bestHashTagsDao != null) {
            return _bestHashTagsDao;
        } else {
            synchronized (this) {
                if (_bestHashTagsDao == null) {
                    _bestHashTagsDao = new BestHashTagsDaoImpl(this);
                }
                return _bestHashTagsDao;
            }
        }
    }

    @Override
    public UsedWallpaperDao usedWallpaperDao() {
        if (_usedWallpaperDao != null) {
            return _usedWallpaperDao;
        } else {
            synchronized (this) {
                if (_usedWallpaperDao == null) {
                    _usedWallpaperDao = new UsedWallpaperDaoImpl(this);
                }
                return _usedWallpaperDao;
            }
        }
    }

    // getCacheDao and getClearDao both return the single CacheDao from appDao, getFileDao the
    // WallpaperDao, and getImageDao the search history DAO.
    @Override
    public CacheDao getCacheDao() {
        return appDao();
    }

    @Override
    public WallpaperDao getFileDao() {
        return wallpaperDao();
    }

    @Override
    public SearchHistoryDaoBase getImageDao() {
        return searchHistoryDao();
    }

    @Override
    public CacheDao getClearDao() {
        return appDao();
    }
}
