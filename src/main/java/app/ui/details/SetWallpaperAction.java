/*
 * Applies a dialog choice to the wallpaper at the fragment's current position, passing the
 * fragment's option flag to DetailViewModel.setWallpaper.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

import app.wallpaper.WallpaperSetter;
import l.y.c.j;

public final class SetWallpaperAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final DownloadClickListener owner;

    @Override
    public Object invoke(Object obj) {
        int choice = ((Number) obj).intValue();
        // Choice 2 maps to LOCK and choice 3 to BOTH; every other value, such as 1, falls back to
        // HOME.
        WallpaperSetter.WallpaperTarget type = choice != 2 ?
                choice != 3 ? WallpaperSetter.WallpaperTarget.HOME :
                        WallpaperSetter.WallpaperTarget.BOTH :
                WallpaperSetter.WallpaperTarget.LOCK;
        DetailViewModel viewModel = (DetailViewModel) owner.fragment.getViewModel();
        int i2 = owner.fragment.position;
        boolean optionEnabled = owner.fragment.isOptionEnabled();
        j.e(type, "type");
        // The wallpaper is looked up again at call time, so nothing happens if the adapter no
        // longer has one at that position.
        WallpaperModel wallpaper = viewModel.adapter.findWallpaper(i2);
        if (wallpaper != null) {
            viewModel.setWallpaper(wallpaper, type, optionEnabled);
        }
        return kotlin.Unit.INSTANCE;
    }

    public SetWallpaperAction(DownloadClickListener downloadClickListener) {
        super(1);
        owner = downloadClickListener;
    }
}
