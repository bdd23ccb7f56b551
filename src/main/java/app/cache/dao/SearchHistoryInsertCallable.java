/*
 * Inserts one search history model through the dao's insertion adapter inside a transaction and
 * returns null as the Void result. If the insert throws, setTransactionSuccessful is skipped and
 * endTransaction rolls the insert back.
 */
package app.cache.dao;

import com.dravinor.video.wallpapers.data.model.SearchHistoryModel;

import java.util.concurrent.Callable;

public class SearchHistoryInsertCallable implements Callable<Void> {
    public final SearchHistoryDaoImpl dao;
    public final SearchHistoryModel model;

    @Override
    public Void call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.__insertionAdapterOfSearchHistoryModel.insert(this.model);
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
        }
    }

    public SearchHistoryInsertCallable(SearchHistoryDaoImpl dao, SearchHistoryModel model) {
        this.dao = dao;
        this.model = model;
    }
}
