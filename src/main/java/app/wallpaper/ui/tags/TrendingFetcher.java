package app.wallpaper.ui.tags;

import app.config.FeedbackConfig;

import com.dravinor.video.wallpapers.ui.search.SearchViewModel;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Fetches trends for the query at the view model's page with the flag set to true. The upstream Long is ignored.
 */
public final class TrendingFetcher<T, R> implements Function<Long, Single> {
    public final SearchViewModel viewModel;
    public final String query;

    public TrendingFetcher(SearchViewModel searchViewModel, String str) {
        this.viewModel = searchViewModel;
        this.query = str;
    }

    @Override
    public Single apply(Long l) {
        SearchViewModel viewModel = this.viewModel;
        return viewModel.apiClient.fetchWallpaper(FeedbackConfig.buildSearchUrl(this.query, viewModel.storage.getGender(), viewModel.page, true));
    }
}
