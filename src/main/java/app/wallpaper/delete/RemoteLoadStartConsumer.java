/*
 * Subscribe hook for Flowable pipelines, since it receives a Subscription. It shows the loading
 * state through ConfigViewModel's defaults helper only while the view model's loaded flag is
 * false.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import app.base.viewmodel.ConfigViewModel;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public final class RemoteLoadStartConsumer<T> implements Consumer<Subscription> {
    
    public final ListWallpaperViewModel viewModel;

    @Override
    public void accept(Subscription it) {
        ListWallpaperViewModel viewModel = this.viewModel;
        if (!viewModel.loaded) {
            ConfigViewModel.showLoadingWithDefaults(viewModel, false, true, 1, null);
        }
    }

    public RemoteLoadStartConsumer(ListWallpaperViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
