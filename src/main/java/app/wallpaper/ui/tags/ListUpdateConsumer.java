/*
 * Pushes each emitted list into the view model's wallpaper adapter through submitList.
 */
package app.wallpaper.ui.tags;

import app.ui.wallpaper.adapter.WallpaperAdapter;
import com.dravinor.video.wallpapers.ui.search.SearchViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ListUpdateConsumer<T> implements Consumer<List> {
    public final SearchViewModel viewModel;

    public ListUpdateConsumer(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public void accept(List list) {
        // The adapter is read on every call, so one replaced on the view model receives the next
        // list.
        WallpaperAdapter adapter = this.viewModel.adapter;
        adapter.submitList(list);
    }
}
