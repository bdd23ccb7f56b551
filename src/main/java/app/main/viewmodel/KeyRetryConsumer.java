package app.main.viewmodel;

import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import u.a.y.e.e.a;

public final class KeyRetryConsumer<T> implements u.a.x.c {

    public final WallpaperKeySource.FetchErrorConsumer errorConsumer;

    public KeyRetryConsumer(WallpaperKeySource.FetchErrorConsumer errorConsumer) {
        this.errorConsumer = errorConsumer;
    }

    @Override
    public void f(Object o) {
        // Same handling as the first success path, so both attempts emit the normalized code.
        String it = (String) o;
        WallpaperKeySource.FetchErrorConsumer consumer = this.errorConsumer;
        u.a.q_2 qVar = consumer.emitter;
        MainViewModel mainViewModel = consumer.source.viewModel;
        l.y.c.j.d(it, "res");
        ((a.a_2) qVar).b(MainViewModel.normalizeCountryCode(mainViewModel, it));
    }
}
