package app.wallpaper.delete;

import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import java.util.List;

import l.y.c.j;

public final class WallpaperListConsumer<T> implements u.a.x.c {
    public final ListWallpaperViewModel viewModel;
    public final boolean refresh;

    public WallpaperListConsumer(ListWallpaperViewModel listWallpaperViewModel, boolean z2) {
        viewModel = listWallpaperViewModel;
        refresh = z2;
    }

    @Override
    public void f(Object o) {
        List list = (List) o;
        j.d(list, "res");
        viewModel.adapter.setData(list);
        // Only a refresh that returns at least 2n-1 items triggers onFirstPageLoaded; with a spanCount of 5, that
        // means 9 or more.
        if (refresh && list.size() >= viewModel.adapter.getSpanCount() * 2 - 1) {
            viewModel.adapter.onFirstPageLoaded();
        }
        viewModel.hideLoading();
        // Set after hideLoading so later subscriptions do not show the indicator again.
        viewModel.loaded = true;
    }
}
