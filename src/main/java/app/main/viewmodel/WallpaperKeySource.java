/*
 * Produces a wallpaper key as a Single. subscribe fetches the page at wallpaperKeyUrl and
 * normalizes it through MainViewModel.normalizeCountryCode. A failed first fetch hands over to
 * FetchErrorConsumer, whose retry reaches KeyRetryConsumer or LocaleFallbackConsumer, and each of
 * these completes the same emitter with onSuccess.
 */
package app.main.viewmodel;

import com.dravinor.video.wallpapers.ui.main.MainViewModel;

import app.config.FeedbackConfig;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class WallpaperKeySource<T> implements SingleOnSubscribe<String> {

    public final MainViewModel viewModel;

    public WallpaperKeySource(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void subscribe(SingleEmitter<String> emitter) {
        l.y.c.j.e(emitter, "emitter");
        // The emitter is captured by both handlers so that whichever path finishes delivers the
        // value. The second request is made only after the first one fails.
        this.viewModel.api.fetchPage(FeedbackConfig.INSTANCE.wallpaperKeyUrl).subscribe(new u.a.x.c() {
            @Override
            public void f(Object o) {
                String it = (String) o;
                SingleEmitter qVar = emitter;
                MainViewModel mainViewModel = WallpaperKeySource.this.viewModel;
                l.y.c.j.d(it, "res");
                qVar.onSuccess(MainViewModel.normalizeCountryCode(mainViewModel, it));
            }
        }, new FetchErrorConsumer(this, emitter));
    }

    // On failure the key is requested once more, falling back to the device language
    public static final class FetchErrorConsumer implements u.a.x.c {

        public final WallpaperKeySource source;
        public final SingleEmitter emitter;

        public FetchErrorConsumer(WallpaperKeySource source, SingleEmitter emitter) {
            this.source = source;
            this.emitter = emitter;
        }

        @Override
        public void f(Object o) {
            // The error value is not inspected; any failure triggers one further fetch of the same
            // URL.
            this.source.viewModel.api.fetchPage(FeedbackConfig.INSTANCE.wallpaperKeyUrl)
                    .subscribe(new KeyRetryConsumer<>(this), new LocaleFallbackConsumer<>(this));
        }
    }
}
