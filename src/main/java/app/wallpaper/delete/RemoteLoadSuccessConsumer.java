/*
 * Success handler for the favorites stream. It replaces the adapter data, may signal a first page
 * on refresh, posts the default config, then sets loaded.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class RemoteLoadSuccessConsumer<T> implements Consumer<List> {
    
    public final boolean refresh;
    public final ListWallpaperViewModel viewModel;

    @Override
    public void accept(List res) {
        viewModel.adapter.setData(res);
        if (refresh) {
            int size = res.size();
            ListWallpaperAdapter adapter = viewModel.adapter;
            // The first-page callback needs at least two rows minus one item; for example, with a
            // span count of 2 that is 3 or more items.
            if (size >= adapter.getSpanCount() * 2 - 1) {
                adapter.onFirstPageLoaded();
            }
        }

        viewModel.postDefaultConfig();
        viewModel.loaded = true;
    }

    public RemoteLoadSuccessConsumer(ListWallpaperViewModel viewModel, boolean refresh) {
        this.viewModel = viewModel;
        this.refresh = refresh;
    }
}
