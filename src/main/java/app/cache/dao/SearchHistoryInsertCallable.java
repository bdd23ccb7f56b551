package app.cache.dao;

import com.dravinor.video.wallpapers.data.model.SearchHistoryModel;

import java.util.concurrent.Callable;

/**
 * Inserts one model inside a transaction. It returns null because Callable<Void> carries no value.
 */
public class SearchHistoryInsertCallable implements Callable<Void> {
    public final SearchHistoryDaoImpl dao;
    public final SearchHistoryModel model;

    @Override
    public Void call() {
        this.dao.database.c();
        try {
            this.dao.__insertionAdapterOfSearchHistoryModel.e(this.model);
            this.dao.database.l();
            return null;
        } finally {
            this.dao.database.g();
        }
    }

    public SearchHistoryInsertCallable(SearchHistoryDaoImpl dao, SearchHistoryModel model) {
        this.dao = dao;
        this.model = model;
    }
}
