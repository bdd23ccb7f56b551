/*
 * Room-backed implementation of CacheDao over the CacheModel table, whose four columns id, data,
 * last_updated and expired are all bound and read as text. The constructor prepares an insert
 * adapter, a delete-by-id adapter and a reusable delete-all statement, all bound to the same
 * database. Writes run inside explicit transactions, so a failure rolls back every change. The two
 * reads build CacheModel objects from cursor columns looked up by name.
 */
package app.cache.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.dravinor.video.wallpapers.data.db.CacheModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CacheDaoImpl extends CacheDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<CacheModel> __insertionAdapterOfCacheModel;

    public final EntityDeletionOrUpdateAdapter<CacheModel> __deletionAdapterOfCacheModel;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CacheDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfCacheModel = new EntityInsertionAdapter<CacheModel>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a new row that clashes with an existing one on a unique or
                // primary key replaces the old row instead of failing.
                return "INSERT OR REPLACE INTO `CacheModel` (`id`,`data`,`last_updated`,`expired`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final CacheModel value) {
                // bindString does not accept null, so each nullable field is bound as SQL NULL
                // when absent; the same pattern repeats for every column.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getData() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getData());
                }
                if (value.getLastUpdated() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getLastUpdated());
                }
                if (value.getExpired() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getExpired());
                }
            }
        };
        this.__deletionAdapterOfCacheModel = new EntityDeletionOrUpdateAdapter<CacheModel>(database) {
            @Override
            public String createQuery() {
                // Deletes by id alone; a null id binds NULL, and id = NULL matches no row.
                return "DELETE FROM `CacheModel` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final CacheModel value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };
        // One compiled statement is shared across calls; acquire and release hand it out and take
        // it back, so concurrent callers do not bind over each other.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM CacheModel";
                return _query;
            }
        };
    }

    // Inserts (or replaces) each given entry within one transaction.
    @Override
    public void insertAll(final List<CacheModel> data) {
        // Room rejects this blocking call when it is made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.__insertionAdapterOfCacheModel.insert(data);
            // Success is marked only after every row is inserted, so any exception skips this line
            // and endTransaction rolls back the whole batch; an empty list commits nothing.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released after it ends, in the
        // finally block, so it is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.database.beginTransaction();
        try {
            // The count of deleted rows is discarded; on an empty table nothing is deleted.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public CacheModel getById(final String key) {
        // LIMIT 1 stops at the first match, so at most one entry is built even if several rows
        // share the key.
        final String _sql = "SELECT * FROM CacheModel WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, key);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are found by name rather than position, so the order of SELECT * does not
            // matter; a missing column throws IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
            final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
            final CacheModel _result;
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpData;
                _tmpData = _cursor.getString(_cursorIndexOfData);
                final String _tmpLastUpdated;
                _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
                final String _tmpExpired;
                _tmpExpired = _cursor.getString(_cursorIndexOfExpired);
                _result = new CacheModel(_tmpId, _tmpData, _tmpLastUpdated, _tmpExpired);
            } else {
                // No matching row yields null rather than an exception, so callers must check for
                // it.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the pooled query are returned here even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CacheModel> getAll() {
        final String _sql = "SELECT * FROM CacheModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
            final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
            // The list is sized from the row count up front; an empty table returns an empty list,
            // never null.
            final List<CacheModel> _result = new ArrayList<CacheModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CacheModel _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpData;
                _tmpData = _cursor.getString(_cursorIndexOfData);
                final String _tmpLastUpdated;
                _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
                final String _tmpExpired;
                _tmpExpired = _cursor.getString(_cursorIndexOfExpired);
                _item = new CacheModel(_tmpId, _tmpData, _tmpLastUpdated, _tmpExpired);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
