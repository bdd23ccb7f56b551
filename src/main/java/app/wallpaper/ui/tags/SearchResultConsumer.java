/*
 * RxJava consumer that replaces the view model's hashtag suggestion adapter items with each
 * emitted list.
 */
package app.wallpaper.ui.tags;

import com.dravinor.video.wallpapers.ui.search.SearchViewModel;

import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultConsumer<T> implements Consumer {

    public final SearchViewModel viewModel;

    @Override
    public void accept(Object o) {
        // Each emission must be a List: any other type throws ClassCastException, and null fails
        // the check below.
        List res = (List) o;
        SuggestAdapter suggestAdapter = viewModel.hashTagAdapter;
        Intrinsics.checkNotNullExpressionValue(res, "res");
        suggestAdapter.setItems(res);
    }

    public SearchResultConsumer(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
