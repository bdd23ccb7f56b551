/*
 * Handles a failed page load. It fills an empty adapter with loadVideosFromJson items, removes the
 * loading footer and sets page back to lastPage.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

public final class PageLoadErrorConsumer<T> implements u.a.x.c {
    public final ListWallpaperViewModel viewModel;

    public PageLoadErrorConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }

    @Override
    public void f(Object o) {
        Throwable th = (Throwable) o;
        if (viewModel.adapter.isItemsEmpty()) {
            viewModel.adapter.appendData(ListWallpaperViewModel.loadVideosFromJson(viewModel));
        }
        viewModel.adapter.removeLoadingFooter();
        // Restores the counter saved by the last successful load so the next request starts from
        // there.
        viewModel.page = viewModel.lastPage;
    }
}
