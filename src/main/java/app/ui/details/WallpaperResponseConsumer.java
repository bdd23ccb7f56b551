/*
 * Runs after a fallback wallpaper response succeeds and switches LoadWallpapersFunction to its
 * direct request when that response has wallpapers.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.data.model.ListWallpapersModel;
import com.dravinor.video.wallpapers.data.model.ServerInfoModel;
import io.reactivex.functions.Consumer;

import java.util.Collection;

public final class WallpaperResponseConsumer<T> implements Consumer {

    public final  LoadWallpapersFunction loader;

    @Override
    public void accept(Object o) {
        // Only the first server-info entry is checked. An empty list gives null, and a null or
        // empty wallpaper collection leaves loadingMore unchanged, because nothing here sets the
        // flag back to false.
        ListWallpapersModel model = kotlin.collections.CollectionsKt.firstOrNull(((ServerInfoModel) o).getServerInfo());
        if (model != null) {
            Collection wallpapers = model.getWallpapers();
            if (!(wallpapers == null || wallpapers.isEmpty())) {
                this.loader.viewModel.loadingMore = true;
            }
        }
    }

    public WallpaperResponseConsumer(LoadWallpapersFunction loader) {
        this.loader = loader;
    }
}
