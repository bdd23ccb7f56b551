/*
 * Stateless map step for the favorites stream, used through its single INSTANCE. When the storage
 * permission check passes, it returns the incoming list object itself. Otherwise it returns a new
 * ArrayList keeping only wallpapers not from local storage, in their original order.
 */
package app.wallpaper.delete;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;

import com.dravinor.video.wallpapers.utils.FragmentExtensions;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class NonLocalFilter<T, R> implements Function {
    public static final NonLocalFilter INSTANCE = new NonLocalFilter<>();

    @Override
    public Object apply(Object ls) {
        // The input must be a List whose elements are WallpaperModel, since each element is cast
        // in the loop.
        Iterable wallpapers = (List) ls;
        // Local-storage wallpapers are dropped unless the check on the app context passes.
        if (!FragmentExtensions.hasStoragePermission(App.getInstance())) {
            ArrayList filtered = new ArrayList<>();
            for (Object element : wallpapers) {
                if (!((WallpaperModel) element).isFromLocalStorage()) {
                    filtered.add(element);
                }
            }

            wallpapers = filtered;
        }

        return wallpapers;
    }
}
