/*
 * Sets the time of every search_history row whose query equals the given string, in one
 * transaction. The time is bound first and the query second, matching the order of the
 * placeholders in the dao's shared update statement. A null query binds SQL NULL, which matches no
 * row, so nothing changes.
 */
package app.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class SearchHistoryUpdateCallable implements Callable<Void> {
    public final SearchHistoryDaoImpl dao;
    public final long time;
    public final String query;

    @Override
    public Void call() {
        SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfUpdate.acquire();
        _stmt.bindLong(1, this.time);
        String str = this.query;
        if (str == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, str);
        }
        this.dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
            this.dao.__preparedStmtOfUpdate.release(_stmt);
        }
    }

    public SearchHistoryUpdateCallable(SearchHistoryDaoImpl dao, long time, String query) {
        this.dao = dao;
        this.time = time;
        this.query = query;
    }
}
