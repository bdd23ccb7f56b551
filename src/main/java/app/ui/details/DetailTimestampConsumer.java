/*
 * Subscription callback that sets viewModel.startTime to the current time and shows loading
 * through ConfigViewModel.showLoadingWithDefaults. DetailProgressConsumer instead sets a dialog
 * config itself.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

public final class DetailTimestampConsumer<T> implements u.a.x.c {
    public final DetailViewModel viewModel;

    public DetailTimestampConsumer(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // u.a.x.c
    public void f(Object obj) {
        io.reactivex.disposables.Disposable it = (io.reactivex.disposables.Disposable) obj;
        this.viewModel.startTime = System.currentTimeMillis();
        app.base.viewmodel.ConfigViewModel.showLoadingWithDefaults(this.viewModel, false, false, 3, null);
    }
}
