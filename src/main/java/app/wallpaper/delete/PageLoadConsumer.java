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
        // page advances only on a non-empty result, so an empty page is requested again next time.
        if (!isEmpty) {
            this.viewModel.page++;
        }
        // When adapter.j() holds and nothing came back, items from loadVideosFromJson are added to
        // the result.
        if (this.viewModel.adapter.j() && isEmpty) {
            responseModel.getData().addAll(ListWallpaperViewModel.loadVideosFromJson(this.viewModel));
        }
        if (this.refresh) {
            this.viewModel.adapter.y(responseModel.getData());
        } else {
            this.viewModel.adapter.l(responseModel.getData());
        }
        this.viewModel.wallpapersSubject.d(responseModel.getData());
        ListWallpaperViewModel listWallpaperViewModel = this.viewModel;
        listWallpaperViewModel.loaded = true;
        // PageLoadErrorConsumer rolls page back to this value.
        listWallpaperViewModel.lastPage = listWallpaperViewModel.page;
    }
}
