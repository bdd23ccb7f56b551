/*
 * Reports a failed config load by calling onConfigFailed on the view model, whatever value f
 * receives.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.ui.main.MainViewModel;

public final class ConfigErrorConsumer<T> implements u.a.x.c {

    public final MainViewModel viewModel;

    public ConfigErrorConsumer(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void f(Object o) {
        this.viewModel.onConfigFailed();
    }
}
