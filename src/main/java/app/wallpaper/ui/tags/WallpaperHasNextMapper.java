/*
 * Unwraps a wallpaper search response into its data list. As a side effect, it stores the
 * response's hasNext flag in the view model's hasMore field before the list reaches later stages.
 */
package app.wallpaper.ui.tags;

import com.dravinor.video.wallpapers.data.api.ResponseModel;
import com.dravinor.video.wallpapers.ui.search.SearchViewModel;

import io.reactivex.functions.Function;

import java.util.List;

public final class WallpaperHasNextMapper<T, R> implements Function<ResponseModel, List> {
    public final SearchViewModel viewModel;

    public WallpaperHasNextMapper(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public List apply(ResponseModel responseModel) {
        SearchViewModel viewModel = this.viewModel;
        viewModel.hasMore = responseModel.getHasNext();
        return responseModel.getData();
    }
}
