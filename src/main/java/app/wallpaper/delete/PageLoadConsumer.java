/*
 * Handles a successful page response for ListWallpaperViewModel. It advances the page counter and
 * either replaces or appends adapter data depending on refresh. It then publishes the items on
 * wallpapersSubject and marks the view model loaded.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.data.api.ResponseModel;
import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

public final class PageLoadConsumer<T> implements u.a.x.c {

    public final ListWallpaperViewModel viewModel;
    public final boolean refresh;

    public PageLoadConsumer(ListWallpaperViewModel listWallpaperViewModel, boolean z2) {
        this.viewModel = listWallpaperViewModel;
        this.refresh = z2;
    }

    @Override
    public void f(Object o) {
        ResponseModel responseModel = (ResponseModel) o;
        boolean isEmpty = responseModel.getData().isEmpty();
        if (!isEmpty) {
            // The page moves on only when data came back, so an empty response leaves the same
            // page to be asked for next time.
            this.viewModel.page++;
        }
        // When the adapter holds no items and nothing came back, items from loadVideosFromJson are added to
        // the result.
        if (this.viewModel.adapter.isItemsEmpty() && isEmpty) {
            responseModel.getData().addAll(ListWallpaperViewModel.loadVideosFromJson(this.viewModel));
        }
        // With refresh the adapter's list is replaced by this page; without it the page goes after
        // the items already shown.
        if (this.refresh) {
            this.viewModel.adapter.setData(responseModel.getData());
        } else {
            this.viewModel.adapter.appendData(responseModel.getData());
        }
        this.viewModel.wallpapersSubject.onNext(responseModel.getData());
        ListWallpaperViewModel listWallpaperViewModel = this.viewModel;
        listWallpaperViewModel.loaded = true;
        // lastPage keeps the counter that PageLoadErrorConsumer restores after a failed request.
        listWallpaperViewModel.lastPage = listWallpaperViewModel.page;
    }
}
