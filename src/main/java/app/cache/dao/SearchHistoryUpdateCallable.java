package app.cache.dao;

import java.util.concurrent.Callable;

/**
 * Sets time on every row whose query matches. Parameter 1 is the time and parameter 2 is the
 * query.
 */
public class SearchHistoryUpdateCallable implements Callable<Void> {
    public final SearchHistoryDaoImpl dao;
    public final long time;
    public final String query;

    @Override
    public Void call() {
        r.y.a.f.f _stmt = this.dao.__preparedStmtOfUpdate.a();
        _stmt.g.bindLong(1, this.time);
        String str = this.query;
        // A null query binds NULL. `query = NULL` never matches, so nothing is updated.
        if (str == null) {
            _stmt.g.bindNull(2);
        } else {
            _stmt.g.bindString(2, str);
        }
        this.dao.database.c();
        try {
            _stmt.b();
            this.dao.database.l();
            return null;
        } finally {
            this.dao.database.g();
            this.dao.__preparedStmtOfUpdate.c(_stmt);
        }
    }

    public SearchHistoryUpdateCallable(SearchHistoryDaoImpl dao, long time, String query) {
        this.dao = dao;
        this.time = time;
        this.query = query;
    }
}
