/*
 * Receives a Throwable through f and disposes the view model's workerDisposable when one is set.
 * The error itself is never read.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import io.reactivex.disposables.Disposable;

public final class ErrorObserver<T> implements u.a.x.c<Throwable> {
    public final MainViewModel viewModel;

    public ErrorObserver(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public void f(Throwable th) {
        Disposable disposable = this.viewModel.workerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
