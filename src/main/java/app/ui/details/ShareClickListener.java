/*
 * Handles a share click for the wallpaper at the fragment's current position: locally stored
 * wallpapers are shared directly, and all others go through fragment.performAction(100).
 */
package app.ui.details;

import android.view.View;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

import app.ui.listener.StoreNavigator;
import l.y.c.j;

public final class ShareClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DetailFragment fragment;

    @Override
    public Object invoke(Object obj) {
        View it = (View) obj;
        j.e(it, "it");
        WallpaperModel wallpaper = ((DetailViewModel) fragment.getViewModel()).adapter.findWallpaper(fragment.position);
        // If there is no wallpaper at the position, the click does nothing.
        if (wallpaper != null) {
            if (wallpaper.isFromLocalStorage()) {
                // A false return from shareWallpaper shows an error toast; a true return ends the
                // click without further feedback.
                boolean b = StoreNavigator.shareWallpaper(fragment.getActivity(), wallpaper);
                if (!b) {
                    fragment.showToast("Error setting sharing service");
                }
            } else {
                fragment.performAction(100);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public ShareClickListener(DetailFragment detailFragment) {
        super(1);
        fragment = detailFragment;
    }
}
