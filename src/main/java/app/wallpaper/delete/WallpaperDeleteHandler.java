/*
 * Favorite-click callback on the list adapter. On the download screen it shows a confirmation
 * dialog whose confirm action is a DeleteWallpaperAction for the clicked wallpaper. On any other
 * screen it returns without effect.
 */
package app.wallpaper.delete;

import app.feedback.rating.ConfirmDialog;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WallpaperDeleteHandler extends Lambda<Unit> implements Function1<WallpaperModel, Unit> {
    
    public final ListWallpaperFragment fragment;

    @Override
    public Unit invoke(WallpaperModel it) {
        ListWallpaperFragment listFragment = fragment;
        // Only downloaded wallpapers can be deleted, after a confirmation.
        if (listFragment.screenType == ScreenType.DOWNLOAD) {
            // The dialog goes on the child fragment manager, so its lifetime follows the list
            // fragment.
            ConfirmDialog.Companion.show$default(ConfirmDialog.Companion, listFragment.getChildFragmentManager(), this.fragment.getString(R.string.confirm_delete_wall), null, false, null, null, false, false, null, null, null, new DeleteWallpaperAction(this, it), 2044);
        }
        return Unit.INSTANCE;
    }

    public WallpaperDeleteHandler(ListWallpaperFragment fragment) {
        // Arity 1 matches the single wallpaper parameter.
        super(1);
        this.fragment = fragment;
    }
}
