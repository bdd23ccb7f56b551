package app.cache.dao;

import java.util.concurrent.Callable;

/**
 * Deletes rows whose query equals the given string and returns the affected row count.
 */
public class SearchHistoryDeleteCallable implements Callable<Integer> {
    public final SearchHistoryDaoImpl dao;
    public final String query;

    @Override
    public Integer call() {
        String str = this.query;
        r.y.a.f.f _stmt = this.dao.__preparedStmtOfDelete.a();
        // A null query binds NULL. `query = NULL` never matches, so the count is then 0.
        if (str == null) {
            _stmt.g.bindNull(1);
        } else {
            _stmt.g.bindString(1, str);
        }
        this.dao.database.c();
        try {
            Integer affectedRows = Integer.valueOf(_stmt.b());
            this.dao.database.l();
            return affectedRows;
        } finally {
            this.dao.database.g();
            this.dao.__preparedStmtOfDelete.c(_stmt);
        }
    }

    public SearchHistoryDeleteCallable(SearchHistoryDaoImpl dao, String query) {
        this.dao = dao;
        this.query = query;
    }
}
