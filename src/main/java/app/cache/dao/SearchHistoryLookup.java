/*
 * Decides, for a search being saved, whether to refresh an existing history entry or add a new
 * one. a looks up the first search_history row whose hashTag equals the model's name,
 * synchronously on the calling thread. It then returns a Completable that performs the write only
 * when subscribed. The dao must be a SearchHistoryDaoImpl, since a casts it.
 */
package app.cache.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Completable;

import android.database.Cursor;

import com.dravinor.video.wallpapers.data.model.SearchHistoryModel;

public final class SearchHistoryLookup<T, R > implements u.a.x.d_2 {

    public final SearchHistoryDaoBase dao;

    public SearchHistoryLookup(SearchHistoryDaoBase dao, SearchHistoryModel model) {
        this.dao = dao;
        this.model = model;
    }

    public final SearchHistoryModel model;

    // Refreshes the time of the stored entry for this hashtag, or stores the given model if none exists.
    @Override
    public Object a(Object o) {
        SearchHistoryModel it = (SearchHistoryModel) o;
        l.y.c.j.e(it, "it");
        String name = model.getName();
        // A null name is looked up as the empty string, because bindString needs a non-null value.
        if (name == null) {
            name = "";
        }
        SearchHistoryDaoImpl impl = (SearchHistoryDaoImpl) dao;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history where hashTag = ? LIMIT 1", 1);
        statement.bindString(1, name);
        impl.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(impl.database, statement, false, null);
        SearchHistoryModel record;
        try {
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hashTag");
            int queryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            if (cursor.moveToFirst()) {
                record = new SearchHistoryModel(cursor.getString(queryIndex), cursor.getLong(timeIndex));
                record.setName(cursor.getString(nameIndex));
            } else {
                record = null;
            }
        } finally {
            cursor.close();
            statement.release();
        }
        // A match sets the incoming time on every row that shares the stored record's query; for
        // example a stored row with hashTag cats, query q1 and time 100, saved again at time 200,
        // gets time 200 while q1 stays. Without a match the incoming model is inserted.
        return record != null
                ? Completable.fromCallable(new SearchHistoryUpdateCallable(impl, it.getTime(), record.getQuery()))
                : Completable.fromCallable(new SearchHistoryInsertCallable(impl, it));
    }
}
