package app.cache.dao;

import com.dravinor.video.wallpapers.data.model.SearchHistoryModel;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class SearchHistoryDaoImpl extends SearchHistoryDaoBase {

    public final r.w.l_2 database;

    public final r.w.f<SearchHistoryModel> __insertionAdapterOfSearchHistoryModel;

    public final r.w.s_2 __preparedStmtOfDelete;

    public final r.w.s_2 __preparedStmtOfUpdate;

    public SearchHistoryDaoImpl(final r.w.l_2 database) {
        this.database = database;
        this.__insertionAdapterOfSearchHistoryModel = new r.w.f<SearchHistoryModel>(database) {
            @Override
            public String b() {
                // OR REPLACE replaces a row that conflicts on a unique constraint instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `search_history` (`hashTag`,`query`,`time`) VALUES (?,?,?)";
            }

            @Override
            public void d(final r.y.a.f.f statement,
                          final SearchHistoryModel value) {
                if (value.getName() == null) {
                    statement.g.bindNull(1);
                } else {
                    statement.g.bindString(1, value.getName());
                }
                if (value.getQuery() == null) {
                    statement.g.bindNull(2);
                } else {
                    statement.g.bindString(2, value.getQuery());
                }
                // time is a primitive long, so it is always bound and never NULL.
                statement.g.bindLong(3, value.getTime());
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfDelete = new r.w.s_2(database) {
            @Override
            public String b() {
                // Delete and update both match on query, not hashTag, so every row sharing that
                // query is affected.
                final String _query = "DELETE FROM search_history WHERE `query` = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdate = new r.w.s_2(database) {
            @Override
            public String b() {
                // Only time changes; hashTag and query keep their stored values.
                final String _query = "UPDATE search_history SET time = ? WHERE `query` = ?";
                return _query;
            }
        };
    }
}
