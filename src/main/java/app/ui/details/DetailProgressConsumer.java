/*
 * Subscription callback that sets viewModel.startTime to the current time and pushes a
 * DialogConfig built from (true, false, true) into configLiveData.
 */
package app.ui.details;

import app.dialog.ProgressDialogFragment;

import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

public final class DetailProgressConsumer<T> implements u.a.x.c {
    public final DetailViewModel viewModel;

    public DetailProgressConsumer(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // u.a.x.c
    public void f(Object obj) {
        io.reactivex.disposables.Disposable it = (io.reactivex.disposables.Disposable) obj;
        this.viewModel.startTime = System.currentTimeMillis();
        // Unlike postValue, setValue must run on the main thread.
        this.viewModel.configLiveData.setValue(new ProgressDialogFragment.DialogConfig(true, false, true));
    }
}
