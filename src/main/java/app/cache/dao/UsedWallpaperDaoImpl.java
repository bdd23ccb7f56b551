/*
 * Implements UsedWallpaperDao over Room. insertId writes one id through a single shared prepared
 * statement inside a transaction. getById looks the id up with a pooled query and returns it, or
 * null when it is not stored.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UsedWallpaperDaoImpl extends UsedWallpaperDao {

    public final RoomDatabase database;

    public final SharedSQLiteStatement __preparedStmtOfInsertId;

    public UsedWallpaperDaoImpl(final RoomDatabase database) {
        this.database = database;
        // The shared statement reuses one compiled insert across calls, so every acquire must be
        // paired with a release.
        this.__preparedStmtOfInsertId = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // OR REPLACE replaces a row that clashes on a unique key instead of failing the
                // insert.
                return "INSERT OR REPLACE INTO used_wallpaper (id) VALUES (?)";
            }
        };
    }

    @Override
    public void insertId(final String id) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfInsertId.acquire();
        // Parameters are 1-based. A null id binds SQL NULL rather than throwing.
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        // The transaction commits only if setTransactionSuccessful runs. The finally block ends it
        // and returns the statement to the shared slot even when the insert throws.
        this.database.beginTransaction();
        try {
            _stmt.executeInsert();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.__preparedStmtOfInsertId.release(_stmt);
        }
    }

    @Override
    public String getById(final String id) {
        final String _sql = "SELECT id FROM used_wallpaper WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.database.assertNotSuspendingTransaction();
        // false asks for the cursor as it is, without copying it into memory, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // LIMIT 1 returns at most one row. A stored "abc" yields "abc"; an id that is not
            // stored leaves no row, so the result is null.
            return _cursor.moveToFirst() ? _cursor.getString(0) : null;
        } finally {
            // The cursor is closed and the query is released back to Room's pool even if reading
            // fails.
            _cursor.close();
            _statement.release();
        }
    }
}
