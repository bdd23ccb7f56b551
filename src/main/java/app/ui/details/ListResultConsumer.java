/*
 * Handles a successful page load on the detail screen: it appends the items, advances the page and
 * updates the loading flags.
 */
package app.ui.details;

import app.adapter.SlidingPagerAdapter;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListResultConsumer<T> implements Consumer {

    public final  DetailViewModel viewModel;

    public ListResultConsumer(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object t2) {
        List responseModel = (List) t2;

        SlidingPagerAdapter adapter = this.viewModel.adapter;
        adapter.addItems(responseModel);
        // The page advances only when items arrived: with page 3 and ten items it becomes 4, and
        // with none it stays 3.
        if (!responseModel.isEmpty()) {
            DetailViewModel detailViewModel = this.viewModel;
            detailViewModel.page = detailViewModel.page + 1;
        }

        DetailViewModel detailViewModel2 = this.viewModel;
        detailViewModel2.loading = false;
        // postValue allows this to run off the main thread; an empty list turns further loading
        // off.
        detailViewModel2.canLoadMore.postValue(!responseModel.isEmpty());
    }

}
