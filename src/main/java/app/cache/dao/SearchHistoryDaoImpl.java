/*
 * Room-backed implementation of the search_history store. The constructor prepares an insert
 * adapter and two shared statements, delete-by-query and update-time-by-query. It exposes them as
 * public fields so the separate callables in this package can run them against the same database.
 * getSearchHistory wraps its query in a SearchHistoryQueryCallable, so the read happens only when
 * the returned Single is subscribed.
 */
package app.cache.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravinor.video.wallpapers.data.model.SearchHistoryModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Single;

@SuppressWarnings("unchecked")
public final class SearchHistoryDaoImpl extends SearchHistoryDaoBase {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<SearchHistoryModel> __insertionAdapterOfSearchHistoryModel;

    public final SharedSQLiteStatement __preparedStmtOfDelete;

    public final SharedSQLiteStatement __preparedStmtOfUpdate;

    public SearchHistoryDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfSearchHistoryModel = new EntityInsertionAdapter<SearchHistoryModel>(database) {
            @Override
            public String createQuery() {
                // The model's name goes into the hashTag column; OR REPLACE swaps in the new row
                // when it clashes with an existing one on a unique key.
                return "INSERT OR REPLACE INTO `search_history` (`hashTag`,`query`,`time`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final SearchHistoryModel value) {
                // bindString does not accept null, so a missing name or query is bound as SQL
                // NULL; time is a primitive long and needs no check.
                if (value.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getName());
                }
                if (value.getQuery() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getQuery());
                }
                statement.bindLong(3, value.getTime());
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM search_history WHERE `query` = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Updates every row with the given query, not just one, and leaves hashTag
                // untouched.
                final String _query = "UPDATE search_history SET time = ? WHERE `query` = ?";
                return _query;
            }
        };
    }

    @Override
    public Single<List<SearchHistoryModel>> getSearchHistory() {
        // Rows come back with larger time values first. The prepared statement is not released
        // here, because the callable owns it from now on.
        final String _sql = "SELECT * FROM search_history ORDER BY time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new SearchHistoryQueryCallable(this, _statement));
    }
}
