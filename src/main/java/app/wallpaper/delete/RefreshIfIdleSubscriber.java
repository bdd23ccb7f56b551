/*
 * Does what RefreshIfIdleConsumer does for a Disposable: it shows loading through ConfigViewModel
 * only while the view model's loaded flag is false.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import app.base.viewmodel.ConfigViewModel;

public final class RefreshIfIdleSubscriber<T> implements u.a.x.c {
    public final ListWallpaperViewModel viewModel;

    public RefreshIfIdleSubscriber(ListWallpaperViewModel listWallpaperViewModel) {
        viewModel = listWallpaperViewModel;
    }

    @Override
    public void f(Object o) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) o;
        ListWallpaperViewModel listWallpaperViewModel = this.viewModel;
        // Once a load has succeeded and set loaded, later requests go ahead without the loading
        // indicator.
        if (!listWallpaperViewModel.loaded) {
            ConfigViewModel.showLoadingWithDefaults(listWallpaperViewModel, false, true, 1, null);
        }
    }
}
