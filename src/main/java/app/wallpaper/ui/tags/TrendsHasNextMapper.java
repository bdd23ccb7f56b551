/*
 * Unwraps a trends response into its data list. Before the list moves downstream, it copies the
 * response's hasNext flag into the view model's refresh field.
 */
package app.wallpaper.ui.tags;

import com.dravinor.video.wallpapers.data.api.ResponseModel;
import com.dravinor.video.wallpapers.ui.search.SearchViewModel;

import io.reactivex.functions.Function;

import java.util.List;

public final class TrendsHasNextMapper<T, R> implements Function<ResponseModel, List> {
    public final SearchViewModel viewModel;

    public TrendsHasNextMapper(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public List apply(ResponseModel responseModel) {
        SearchViewModel viewModel = this.viewModel;
        viewModel.refresh = responseModel.getHasNext();
        return responseModel.getData();
    }
}
