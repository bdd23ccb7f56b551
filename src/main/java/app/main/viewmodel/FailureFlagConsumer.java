/*
 * Clears the view model's isLoading flag by setting it to false, whatever value f receives.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.ui.main.MainViewModel;

public final class FailureFlagConsumer<T> implements u.a.x.c {

    public final MainViewModel viewModel;

    public FailureFlagConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void f(Object o) {
        this.viewModel.isLoading.setValue(Boolean.FALSE);
    }
}
