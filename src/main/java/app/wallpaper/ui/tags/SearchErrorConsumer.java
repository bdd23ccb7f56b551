package app.wallpaper.ui.tags;

import com.dravinor.video.wallpapers.ui.search.SearchViewModel;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * Error callback of the suggestion lookup (kind 0) and of the history read (kind 1): either way the
 * list under the search field is emptied, so no stale rows stay for the new text.
 */
public final class SearchErrorConsumer implements Consumer<Throwable> {
    public final int kind;
    public final SearchViewModel viewModel;

    public SearchErrorConsumer(int kind, SearchViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable th) {
        // The throwable is neither logged nor shown. Emptying the list is the whole response,
        // whichever kind failed.
        this.viewModel.hashTagAdapter.setItems(new ArrayList<>());
    }
}
