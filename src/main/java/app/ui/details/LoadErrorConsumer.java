/*
 * Error path that matches ListResultConsumer: whatever the error, it clears the loading flag and
 * stops further loading by posting false to canLoadMore.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.ui.details.DetailViewModel;
import io.reactivex.functions.Consumer;

public final class LoadErrorConsumer<T> implements Consumer {

    public final  DetailViewModel viewModel;

    public LoadErrorConsumer(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object t2) {
        DetailViewModel detailViewModel = this.viewModel;
        detailViewModel.loading = false;
        detailViewModel.canLoadMore.postValue(false);
    }

}
