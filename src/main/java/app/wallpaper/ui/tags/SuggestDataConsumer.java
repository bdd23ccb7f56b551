/*
 * Feeds the data list of each suggestion response into the view model's hashTagAdapter. Its
 * setItems then reports the new count through onDataChanged.
 */
package app.wallpaper.ui.tags;

import com.dravinor.video.wallpapers.data.api.ResponseModel;
import com.dravinor.video.wallpapers.ui.search.SearchViewModel;

import io.reactivex.functions.Consumer;

public final class SuggestDataConsumer<T> implements Consumer<ResponseModel> {
    public final SearchViewModel viewModel;

    public SuggestDataConsumer(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public void accept(ResponseModel responseModel) {
        this.viewModel.hashTagAdapter.setItems(responseModel.getData());
    }
}
