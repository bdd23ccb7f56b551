/*
 * Handles a successful retry of the wallpaper key fetch. The received text is normalized by
 * MainViewModel.normalizeCountryCode and delivered to the emitter held by the WallpaperKeySource
 * error handler, which completes that Single.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import io.reactivex.SingleEmitter;

public final class KeyRetryConsumer<T> implements u.a.x.c {

    public final WallpaperKeySource.FetchErrorConsumer errorConsumer;

    public KeyRetryConsumer(WallpaperKeySource.FetchErrorConsumer errorConsumer) {
        this.errorConsumer = errorConsumer;
    }

    @Override
    public void f(Object o) {
        String it = (String) o;
        WallpaperKeySource.FetchErrorConsumer consumer = this.errorConsumer;
        SingleEmitter qVar = consumer.emitter;
        MainViewModel mainViewModel = consumer.source.viewModel;
        l.y.c.j.d(it, "res");
        qVar.onSuccess(MainViewModel.normalizeCountryCode(mainViewModel, it));
    }
}
