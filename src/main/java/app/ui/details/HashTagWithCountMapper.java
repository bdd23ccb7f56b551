/*
 * Turns a hashtag string into the (hashtag, page) Pair that LoadWallpapersFunction reads as its
 * first and second elements.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.ui.details.DetailViewModel;
import io.reactivex.functions.Function;
import kotlin.Pair;

public final class HashTagWithCountMapper<T, R> implements Function {

    public final  DetailViewModel viewModel;

    @Override
    public Object apply(Object o) {
        // The image page is read on each call, so a page reset by HashTagsLoadFunction is picked
        // up; page 2 gives (tags, "2").
        String str = (String) o;
        // Pairs the hashtags with the current image page number
        return new Pair<>(str, String.valueOf(this.viewModel.storage.getImagePage()));
    }

    public HashTagWithCountMapper(DetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
