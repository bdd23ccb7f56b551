/*
 * Callback that takes a chosen target number and maps it to a WallpaperTarget. It then asks the
 * view model to set the held wallpaper on that target, passing whether the fragment is in live
 * wallpaper mode.
 */
package app.ui.details;

import app.wallpaper.WallpaperSetter.WallpaperTarget;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

public final class TargetSelectLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DetailFragment fragment;
    public final WallpaperModel wallpaper;

    public TargetSelectLambda(DetailFragment detailFragment, WallpaperModel wallpaperModel) {
        super(1);
        this.fragment = detailFragment;
        this.wallpaper = wallpaperModel;
    }

    @Override // l.y.b.l_2
    public Object invoke(Object obj) {
        WallpaperTarget wallpaperTarget;
        int intValue = ((Number) obj).intValue();
        DetailViewModel detailViewModel = (DetailViewModel) this.fragment.getViewModel();
        WallpaperModel wallpaper = this.wallpaper;
        // 2 maps to LOCK and 3 to BOTH; every other value, such as 0 or 1, falls through to HOME.
        if (intValue == 2) {
            wallpaperTarget = WallpaperTarget.LOCK;
        } else if (intValue != 3) {
            wallpaperTarget = WallpaperTarget.HOME;
        } else {
            wallpaperTarget = WallpaperTarget.BOTH;
        }
        boolean liveMode = DetailFragment.isLiveWallpaperMode(this.fragment);
        // The view model does the actual setting; this callback only hands off and returns Unit.
        detailViewModel.setWallpaper(wallpaper, wallpaperTarget, liveMode);
        return kotlin.Unit.INSTANCE;
    }
}
