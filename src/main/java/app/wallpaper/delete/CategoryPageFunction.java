/*
 * Maps each incoming Long to a request for one page of the "cate" list. The URL is built from the
 * view model's current page and stored gender, and the api fetches it with cacheDurationMs.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import app.config.FeedbackConfig;

import l.y.c.j;

public final class CategoryPageFunction<T, R> implements u.a.x.d_2 {
    public final ListWallpaperViewModel viewModel;

    public CategoryPageFunction(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override
    public Object a(Object obj) {
        j.e((Long) obj, "it");
        ListWallpaperViewModel listWallpaperViewModel = this.viewModel;
        // page is read when the value arrives, so the URL follows whatever page PageLoadConsumer
        // or PageLoadErrorConsumer last left.
        return listWallpaperViewModel.api.fetchExpiredWallpaper(FeedbackConfig.buildListUrl(String.valueOf(listWallpaperViewModel.page), this.viewModel.storage.getGender(), "cate"), this.viewModel.cacheDurationMs);
    }
}
