/*
 * Ignores the value f receives and calls ConfigViewModel.showLoadingWithDefaults on the held view
 * model with the arguments false, false, 3 and null.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import app.base.viewmodel.ConfigViewModel;

public final class ReloadConsumer<T> implements u.a.x.c {

    public final MainViewModel viewModel;

    public ReloadConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void f(Object o) {
        ConfigViewModel.showLoadingWithDefaults(this.viewModel, false, false, 3, null);
    }
}
