/*
 * Deletes every search_history row whose query equals the given string inside one transaction and
 * returns how many rows were removed. A null query binds SQL NULL, and query = NULL matches
 * nothing, so the result is then 0. The shared statement is released in finally so it can be
 * reused.
 */
package app.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class SearchHistoryDeleteCallable implements Callable<Integer> {
    public final SearchHistoryDaoImpl dao;
    public final String query;

    @Override
    public Integer call() {
        String str = this.query;
        SupportSQLiteStatement _stmt = this.dao.__preparedStmtOfDelete.acquire();
        if (str == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, str);
        }
        this.dao.database.beginTransaction();
        try {
            Integer affectedRows = Integer.valueOf(_stmt.executeUpdateDelete());
            this.dao.database.setTransactionSuccessful();
            return affectedRows;
        } finally {
            this.dao.database.endTransaction();
            this.dao.__preparedStmtOfDelete.release(_stmt);
        }
    }

    public SearchHistoryDeleteCallable(SearchHistoryDaoImpl dao, String query) {
        this.dao = dao;
        this.query = query;
    }
}
