/*
 * When a Subscription is passed in, shows the view model's loading indicator through
 * ConfigViewModel only while no page has loaded yet.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import app.base.viewmodel.ConfigViewModel;

public final class RefreshIfIdleConsumer<T> implements u.a.x.c {

    public final ListWallpaperViewModel viewModel;

    public RefreshIfIdleConsumer(ListWallpaperViewModel listWallpaperViewModel) {
        this.viewModel = listWallpaperViewModel;
    }

    @Override
    public void f(Object o) {
        org.reactivestreams.Subscription subscription = (org.reactivestreams.Subscription) o;
        ListWallpaperViewModel listWallpaperViewModel = this.viewModel;
        // loaded becomes true after PageLoadConsumer or WallpaperListConsumer runs, so only
        // requests before the first success show loading.
        if (!listWallpaperViewModel.loaded) {
            ConfigViewModel.showLoadingWithDefaults(listWallpaperViewModel, false, true, 1, null);
        }
    }
}
