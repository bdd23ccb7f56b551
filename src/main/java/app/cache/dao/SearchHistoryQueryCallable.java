/*
 * Reads every row of a prepared search_history query into SearchHistoryModel objects, taking the
 * name from the hashTag column. call does not release the statement, so the same callable can run
 * it again on each subscription. finalize returns the statement to Room's pool once the callable
 * is garbage collected.
 */
package app.cache.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.dravinor.video.wallpapers.data.model.SearchHistoryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SearchHistoryQueryCallable implements Callable<List<SearchHistoryModel>> {
    public final SearchHistoryDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<SearchHistoryModel> call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "hashTag");
            int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // The list is sized from the row count, so an empty result gives an empty list; the
            // cursor is closed in finally even when mapping throws.
            List<SearchHistoryModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                SearchHistoryModel _item = new SearchHistoryModel(_cursor.getString(_cursorIndexOfQuery), _cursor.getLong(_cursorIndexOfTime));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    public SearchHistoryQueryCallable(SearchHistoryDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
