/*
 * No-argument callback that picks the next step in setting a wallpaper. In live wallpaper mode, a
 * wallpaper that has not yet shown a reward ad calls showRewardAd(true). Every other case calls
 * continueSetWallpaper directly. It returns Unit.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;

public final class RewardAdLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final DetailFragment fragment;
    public final WallpaperModel wallpaper;

    public RewardAdLambda(DetailFragment detailFragment, WallpaperModel wallpaperModel) {
        super(0);
        this.fragment = detailFragment;
        this.wallpaper = wallpaperModel;
    }

    @Override // l.y.b.a
    public Object invoke() {
        if (DetailFragment.isLiveWallpaperMode(this.fragment) && !this.wallpaper.getHasShownRewardAd()) {
            this.fragment.showRewardAd(true);
        } else {
            this.fragment.continueSetWallpaper();
        }
        return kotlin.Unit.INSTANCE;
    }
}
