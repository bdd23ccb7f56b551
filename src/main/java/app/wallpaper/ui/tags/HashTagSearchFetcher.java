/*
 * Turns each upstream tick into a hashtag search request. When the view model's skipHashTagSearch
 * flag is set, it emits an empty ResponseModel instead, so the stream still produces one value per
 * tick.
 */
package app.wallpaper.ui.tags;

import app.config.DeviceIdProvider;
import app.config.FeedbackConfig;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.data.api.ResponseModel;
import com.dravinor.video.wallpapers.ui.search.SearchViewModel;

import com.dravinor.video.wallpapers.utils.FragmentExtensions;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Arrays;

public final class HashTagSearchFetcher<T, R> implements Function<Long, Single> {
    public final SearchViewModel viewModel;
    public final String hashTags;

    @Override
    public Single apply(Long l) {
        Single single;
        SearchViewModel viewModel = this.viewModel;
        if (!viewModel.skipHashTagSearch) {
            FeedbackConfig config = FeedbackConfig.INSTANCE;
            String hashTags = this.hashTags;
            String gender = viewModel.storage.getGender();
            int page = this.viewModel.page;
            String baseUrl = config.baseUrl;
            // Page size is fixed at 20 and the offset is (page - 1) * 20, so page 1 starts at 0
            // and page 3 at 40. searchFormat is filled in order with the encoded tags, API key,
            // offset, size, platform, gender and device id.
            String query = String.format(config.searchFormat,
                    Arrays.copyOf(new Object[]{FragmentExtensions.encodeForUrl(hashTags), config.apiKey, Integer.valueOf((page - 1) * 20), Integer.valueOf(20), config.getPlatform(), gender, DeviceIdProvider.getDeviceId(App.getInstance())}, 7));
            String url = baseUrl + query;
            single = this.viewModel.apiClient.fetchHashTags(url);
        } else {
            single = Single.just(new ResponseModel<>());
        }
        return single;
    }

    public HashTagSearchFetcher(SearchViewModel searchViewModel, String str) {
        this.viewModel = searchViewModel;
        this.hashTags = str;
    }
}
