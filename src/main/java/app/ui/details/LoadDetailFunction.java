/*
 * Turns a Pair into a request for the next wallpaper page, then merges the reply with the pair's
 * second value through MergeResponsesFunction.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

import app.config.FeedbackConfig;
import l.y.c.j;

public final class LoadDetailFunction<T, R> implements u.a.x.d_2 {
    public final DetailViewModel viewModel;

    @Override
    public Object a(Object obj) {
        kotlin.Pair res = (kotlin.Pair) obj;
        j.e(res, "res");
        int defaultVideoPageId = viewModel.storage.getDefaultVideoPageId();
        // The stored page id is advanced before the request, which uses the old value: if 4 is
        // stored, page "4" is requested and 5 is kept for the next call.
        viewModel.storage.setDefaultVideoPageId(defaultVideoPageId + 1);
        return viewModel.apiClient.fetchWallpaper(FeedbackConfig.buildUrl(FeedbackConfig.ENDPOINT,
                        String.valueOf(defaultVideoPageId),
                        viewModel.storage.getGender(),
                        null,
                        (String) res.getFirst()))
                .onErrorReturn(new ResponseErrorMapper<>(this))
                .map(new MergeResponsesFunction(this, res));
    }

    public LoadDetailFunction(DetailViewModel detailViewModel) {
        viewModel = detailViewModel;
    }
}
