/*
 * Toggles the favorite flag of the wallpaper at the ViewPager's current item. The flag is flipped
 * in memory at once. It is then saved through ToggleFavoriteFunction on an IO thread, with results
 * observed on the main thread. The new subscription replaces favoriteDisposable, and any earlier
 * one is disposed first.
 */
package app.ui.details;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsManager;
import app.databinding2.DetailBindingBase;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

public final class FavoriteClickListener implements View.OnClickListener {
    public final DetailFragment fragment;

    public FavoriteClickListener(DetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailViewModel detailViewModel = (DetailViewModel) this.fragment.getViewModel();
        ViewPager viewPager = ((DetailBindingBase) this.fragment.getDataBinding()).viewPager;
        l.y.c.j.d(viewPager, "dataBinding.viewPager");
        int currentItem = viewPager.getCurrentItem();

        // Result callback: a wallpaper refreshes the fragment's favorite state, and null shows a
        // failure toast.
        final class CompletionCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<WallpaperModel, kotlin.Unit> {
            public CompletionCallback() {
                super(1);
            }

            @Override // l.y.b.l_2
            public kotlin.Unit invoke(WallpaperModel it) {
                if (it != null) {
                    DetailFragment.updateFavoriteState(FavoriteClickListener.this.fragment, it, true);
                } else {
                    FavoriteClickListener.this.fragment.showToast("That bai");
                }
                return kotlin.Unit.INSTANCE;
            }
        }

        CompletionCallback completion = new CompletionCallback();
        if (detailViewModel == null) {
            throw null;
        }
        l.y.c.j.e(completion, "completion");
        // If no wallpaper is found for the position, the click does nothing.
        WallpaperModel wallpaper = detailViewModel.adapter.findWallpaper(currentItem);
        if (wallpaper != null) {
            // The flag is flipped before the save, so ToggleFavoriteFunction receives the new
            // value.
            wallpaper.setFavorite(!wallpaper.isFavorite());
            io.reactivex.disposables.Disposable previousDisposable = detailViewModel.favoriteDisposable;
            // Disposing the earlier save means rapid taps leave only the latest save running, and
            // the disposed save delivers no callback.
            if (previousDisposable != null) {
                previousDisposable.dispose();
            }
            io.reactivex.Completable completable = io.reactivex.Single.just(wallpaper).flatMapCompletable(new ToggleFavoriteFunction<>(detailViewModel)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(IgnoreConsumer.instance);
            NoOpAction onFinally = NoOpAction.instance;
            io.reactivex.disposables.Disposable disposable = completable.doFinally(onFinally).subscribe(new ActionRunnable(completion, wallpaper), new ErrorConsumer<>(completion));
            l.y.c.j.d(disposable, "Single.just(model).flatM\u2026voke(null)\n            })");
            detailViewModel.favoriteDisposable = disposable;
            // onFavoriteAdded and the analytics event run right after subscribing, before the save
            // finishes, and only when the new state is favorite; removing a favorite logs nothing
            // here.
            if (wallpaper.isFavorite()) {
                detailViewModel.onFavoriteAdded(wallpaper);
                AnalyticsManager.Analytics.logEventWithDefaults$default(AnalyticsManager.HELPER, AnalyticsManager.AnalyticsEvents.FavoriteWallpaper, wallpaper.getId(),
                        wallpaper.getName(), 0L, 8);
            }
        }
    }
}
