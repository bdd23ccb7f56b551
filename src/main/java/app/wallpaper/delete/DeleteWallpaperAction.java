package app.wallpaper.delete;

import androidx.lifecycle.ViewModelKt;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

/**
 * Runs the deletion of one wallpaper in the view model's scope, which is cancelled when the view
 * model is cleared.
 */
public final class DeleteWallpaperAction extends Lambda implements Function0<Unit> {
    
    public final WallpaperDeleteHandler fragment;
    public final WallpaperModel model;

    @Override
    public Unit invoke() {
        ListWallpaperViewModel view = (ListWallpaperViewModel) fragment.fragment.getViewModel();
        WallpaperModel wallpaper = model;
        // Mask 3 leaves the coroutine context and start mode at their defaults.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(view), null, null, new DeleteWallpaperSuspend(view, wallpaper, null), 3, null);
        return Unit.INSTANCE;
    }

    public DeleteWallpaperAction(WallpaperDeleteHandler handler, WallpaperModel model) {
        super(0);
        this.fragment = handler;
        this.model = model;
    }
}
