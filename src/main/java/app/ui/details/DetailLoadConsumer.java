/*
 * Applies a loaded page to the adapter: a true first value replaces the items with the list, and
 * false appends it. It then hides loading, marks the view model loaded and turns on canLoadMore.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

import java.util.List;

public final class DetailLoadConsumer<T> implements u.a.x.c {
    public final DetailViewModel viewModel;

    public DetailLoadConsumer(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // u.a.x.c
    public void f(Object obj) {
        kotlin.Pair pair = (kotlin.Pair) obj;
        if (((Boolean) pair.getFirst()).booleanValue()) {
            this.viewModel.adapter.setItems((List) pair.getSecond());
        } else {
            this.viewModel.adapter.addItems((List) pair.getSecond());
        }
        this.viewModel.hideLoading();
        DetailViewModel viewModel = this.viewModel;
        viewModel.isLoaded = true;
        viewModel.canLoadMore.setValue(Boolean.TRUE);
        // With retryUsed set after a success, DetailErrorConsumer will not retry a later error on
        // an empty list.
        this.viewModel.retryUsed = true;
    }
}
