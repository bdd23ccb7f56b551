package app.cache.dao;

import android.database.Cursor;

import com.dravinor.video.wallpapers.data.db.CacheModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CacheDaoImpl extends CacheDao {

    public final r.w.l_2 database;

    public final r.w.f<CacheModel> __insertionAdapterOfCacheModel;

    public final r.w.e<CacheModel> __deletionAdapterOfCacheModel;

    public final r.w.s_2 __preparedStmtOfDeleteAll;

    public CacheDaoImpl(final r.w.l_2 database) {
        this.database = database;
        this.__insertionAdapterOfCacheModel = new r.w.f<CacheModel>(database) {
            @Override
            public String b() {
                // OR REPLACE overwrites any row whose id conflicts, so reinserting a key replaces
                // its data, last_updated and expired together.
                return "INSERT OR REPLACE INTO `CacheModel` (`id`,`data`,`last_updated`,`expired`) VALUES (?,?,?,?)";
            }

            @Override
            public void d(final r.y.a.f.f statement,
                          final CacheModel value) {
                // bindString rejects null, so each nullable field binds SQL NULL explicitly.
                // Parameters are 1-based and follow the column list order.
                if (value.getId() == null) {
                    statement.g.bindNull(1);
                } else {
                    statement.g.bindString(1, value.getId());
                }
                if (value.getData() == null) {
                    statement.g.bindNull(2);
                } else {
                    statement.g.bindString(2, value.getData());
                }
                if (value.getLastUpdated() == null) {
                    statement.g.bindNull(3);
                } else {
                    statement.g.bindString(3, value.getLastUpdated());
                }
                if (value.getExpired() == null) {
                    statement.g.bindNull(4);
                } else {
                    statement.g.bindString(4, value.getExpired());
                }
            }
        };
        this.__deletionAdapterOfCacheModel = new r.w.e<CacheModel>(database) {
            @Override
            public String b() {
                // A null id binds NULL, and `id = NULL` is never true in SQL, so such an entry
                // deletes nothing.
                return "DELETE FROM `CacheModel` WHERE `id` = ?";
            }

            @Override
            public void d(final r.y.a.f.f statement,
                          final CacheModel value) {
                if (value.getId() == null) {
                    statement.g.bindNull(1);
                } else {
                    statement.g.bindString(1, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new r.w.s_2(database) {
            @Override
            public String b() {
                // There is no WHERE clause, so every CacheModel row is removed.
                final String _query = "DELETE FROM CacheModel";
                return _query;
            }
        };
    }

    // Deletes each given entry by its id within one transaction.
    @Override
    public void insertAll(final List<CacheModel> data) {
        this.database.b();
        this.database.c();
        try {
            final r.y.a.f.f _stmt = this.__deletionAdapterOfCacheModel.a();
            try {
                final Iterator<CacheModel> iterator = data.iterator();
                while (iterator.hasNext()) {
                    this.__deletionAdapterOfCacheModel.d(_stmt, iterator.next());
                    _stmt.b();
                }
            } finally {
                this.__deletionAdapterOfCacheModel.c(_stmt);
            }
            this.database.l();
        } finally {
            this.database.g();
        }
    }

    @Override
    public void deleteAll() {
        this.database.b();
        final r.y.a.f.f _stmt = this.__preparedStmtOfDeleteAll.a();
        this.database.c();
        try {
            _stmt.b();
            this.database.l();
        } finally {
            this.database.g();
            this.__preparedStmtOfDeleteAll.c(_stmt);
        }
    }

    @Override
    public CacheModel getById(final String key) {
        // LIMIT 1 reads at most one row, even if several ever share an id.
        final String _sql = "SELECT * FROM CacheModel WHERE id = ? LIMIT 1";
        final r.w.n _statement = r.w.n.g(_sql, 1);
        int _argIndex = 1;
        _statement.m(_argIndex, key);
        this.database.b();
        final Cursor _cursor = r.w.w.b.b(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = q.a.b.a.a.B(_cursor, "id");
            final int _cursorIndexOfData = q.a.b.a.a.B(_cursor, "data");
            final int _cursorIndexOfLastUpdated = q.a.b.a.a.B(_cursor, "last_updated");
            final int _cursorIndexOfExpired = q.a.b.a.a.B(_cursor, "expired");
            final CacheModel _result;
            // moveToFirst is false on an empty result, and the method then returns null rather
            // than throwing.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                // A NULL column comes back as a null String, so any CacheModel field may be null.
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpData;
                _tmpData = _cursor.getString(_cursorIndexOfData);
                final String _tmpLastUpdated;
                _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
                final String _tmpExpired;
                _tmpExpired = _cursor.getString(_cursorIndexOfExpired);
                _result = new CacheModel(_tmpId, _tmpData, _tmpLastUpdated, _tmpExpired);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closed on every path, including an exception thrown while mapping the row.
            _cursor.close();
            _statement.s();
        }
    }

    @Override
    public List<CacheModel> getAll() {
        final String _sql = "SELECT * FROM CacheModel";
        final r.w.n _statement = r.w.n.g(_sql, 0);
        this.database.b();
        final Cursor _cursor = r.w.w.b.b(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = q.a.b.a.a.B(_cursor, "id");
            final int _cursorIndexOfData = q.a.b.a.a.B(_cursor, "data");
            final int _cursorIndexOfLastUpdated = q.a.b.a.a.B(_cursor, "last_updated");
            final int _cursorIndexOfExpired = q.a.b.a.a.B(_cursor, "expired");
            // Sized to the row count. An empty table yields an empty list, never null.
            final List<CacheModel> _result = new ArrayList<CacheModel>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row, including
            // the first, exactly once.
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
            _statement.s();
        }
    }

}
