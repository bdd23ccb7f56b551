/*
 * Runs as the confirm action for deleting one wallpaper. When invoked, it takes the list view
 * model from the handler's fragment. It then launches a DeleteWallpaperSuspend coroutine in that
 * view model's viewModelScope, so the coroutine is cancelled when the view model is cleared.
 */
package app.wallpaper.delete;

import androidx.lifecycle.ViewModelKt;

import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteWallpaperAction extends Lambda<Unit> implements Function0<Unit> {
    
    public final WallpaperDeleteHandler fragment;
    public final WallpaperModel model;

    @Override
    public Unit invoke() {
        // The view model is looked up at invoke time through the handler's fragment, not captured
        // when the action is built.
        ListWallpaperViewModel view = (ListWallpaperViewModel) fragment.fragment.getViewModel();
        WallpaperModel wallpaper = model;
        // The default coroutine context and start mode.
        BuildersKt.launch(ViewModelKt.getViewModelScope(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteWallpaperSuspend(view, wallpaper));
        return Unit.INSTANCE;
    }

    public DeleteWallpaperAction(WallpaperDeleteHandler handler, WallpaperModel model) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.fragment = handler;
        this.model = model;
    }
}
