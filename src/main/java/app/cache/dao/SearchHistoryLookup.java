package app.cache.dao;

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
        // A null name is searched as an empty string instead of being bound as NULL.
        if (name == null) {
            name = "";
        }
        // dao must be a SearchHistoryDaoImpl; any other subclass throws ClassCastException here.
        SearchHistoryDaoImpl impl = (SearchHistoryDaoImpl) dao;
        r.w.n statement = r.w.n.g("SELECT * FROM search_history where hashTag = ? LIMIT 1", 1);
        statement.m(1, name);
        impl.database.b();
        Cursor cursor = r.w.w.b.b(impl.database, statement, false, null);
        SearchHistoryModel record;
        try {
            int nameIndex = q.a.b.a.a.B(cursor, "hashTag");
            int queryIndex = q.a.b.a.a.B(cursor, "query");
            int timeIndex = q.a.b.a.a.B(cursor, "time");
            if (cursor.moveToFirst()) {
                record = new SearchHistoryModel(cursor.getString(queryIndex), cursor.getLong(timeIndex));
                record.setName(cursor.getString(nameIndex));
            } else {
                record = null;
            }
        } finally {
            // The cursor is closed before either callable is built, so it never outlives this
            // method.
            cursor.close();
            statement.s();
        }
        // The lookup uses model's name, but the update takes its time from the incoming item and
        // matches by the stored row's query. The insert stores the incoming item, not model.
        return record != null
                ? u.a.b.c(new SearchHistoryUpdateCallable(impl, it.getTime(), record.getQuery()))
                : u.a.b.c(new SearchHistoryInsertCallable(impl, it));
    }
}
