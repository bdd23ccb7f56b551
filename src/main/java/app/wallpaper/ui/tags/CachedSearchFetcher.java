/*
 * Turns each upstream tick into a cached wallpaper request. The URL and cache time are read from
 * the shared SearchViewModel at call time, so a page change takes effect on the next tick.
 */
package app.wallpaper.ui.tags;

import app.config.FeedbackConfig;

import com.dravinor.video.wallpapers.ui.search.SearchViewModel;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class CachedSearchFetcher<T, R> implements Function<Long, Single> {
    public final SearchViewModel viewModel;
    public final String query;

    @Override
    public Single apply(Long l) {
        String url;
        SearchViewModel viewModel = this.viewModel;
        if (viewModel.shuffleResults) {
            url = FeedbackConfig.INSTANCE.getTrendsUrl(viewModel.storage.getGender());
        } else {
            url = FeedbackConfig.buildSearchUrl(this.query, viewModel.storage.getGender(), this.viewModel.page);
        }
        // In shuffle mode the trends URL gets a fixed one-hour cache (3600000 ms = 60 × 60 ×
        // 1000). A search URL uses the view model's cacheDurationMs.
        return viewModel.apiClient.fetchExpiredWallpaper(url, viewModel.shuffleResults ? 3600000L : viewModel.cacheDurationMs);
    }

    public CachedSearchFetcher(SearchViewModel searchViewModel, String str) {
        this.viewModel = searchViewModel;
        this.query = str;
    }
}
