/*
 * Wraps the refresh flag in a Single and maps it through HashTagsLoadFunction, so the storage and
 * database reads run only when the returned Single is subscribed, as inside a flatMap.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.ui.details.DetailViewModel;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class RefreshHashTagsFunction<T, R> implements Function {

    public final  DetailViewModel viewModel;

    @Override
    public Object apply(Object o) {
        boolean isRefresh = (Boolean) o;
        return Single.just(isRefresh).map(new HashTagsLoadFunction<>(this.viewModel));
    }

    public RefreshHashTagsFunction(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
