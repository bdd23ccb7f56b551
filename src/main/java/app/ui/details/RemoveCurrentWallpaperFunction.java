/*
 * Unwraps a response's wallpaper list and removes the wallpaper currently shown, matching it by
 * URL against the view model's hashTagModel.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.data.api.ResponseModel;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class RemoveCurrentWallpaperFunction<T, R> implements Function {

    public final  DetailViewModel viewModel;

    @Override
    public Object apply(Object o) {
        ResponseModel responseModel = (ResponseModel) o;
        List responseBody = (List) responseModel.getData();

        // Drop the first wallpaper whose url matches the one being shown
        int removeIndex = 0;
        Iterator iterator = responseBody.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // Reaching the end without a match marks -1, so nothing is removed.
                removeIndex = -1;
                break;
            }

            if (Intrinsics.areEqual(((WallpaperModel) iterator.next()).getUrl(), this.viewModel.hashTagModel.getUrl())) {
                break;
            }
            removeIndex++;
        }
        if (removeIndex != -1) {
            // removeIndex is an int, so this removes by position; the list is changed in place and
            // returned. With URLs a, b, c and current b, index 1 goes and a, c remain; a later
            // duplicate of b stays.
            responseBody.remove(removeIndex);
        }
        return responseBody;
    }

    public RemoveCurrentWallpaperFunction(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
