package app.cache.dao;

import com.dravinor.video.wallpapers.data.model.SearchHistoryModel;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The DAO of `search_history`. SearchHistoryLookup casts instances to SearchHistoryDaoImpl.
 */
public abstract class SearchHistoryDaoBase {

    /** The saved searches, newest first. */
    public abstract Single<List<SearchHistoryModel>> getSearchHistory();

    /** Saves the query under name now; a search already saved under name gets the new time. */
    public Completable saveSearch(String query, String name) {
        SearchHistoryModel model = new SearchHistoryModel(query, System.currentTimeMillis());
        model.setName(name);
        return Single.just(model).flatMapCompletable(new SearchHistoryLookup<>(this, model));
    }
}
