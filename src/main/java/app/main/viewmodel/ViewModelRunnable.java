/*
 * Each run calls hideLoading on the MainViewModel given at construction, and nothing else happens.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import u.a.x.a;

public final class ViewModelRunnable implements a {

    public final MainViewModel viewModel;

    public ViewModelRunnable(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        this.viewModel.hideLoading();
    }
}
