/*
 * Merges the two lists from LoadCombinedWallpapersFunction's zip: the first argument is the video
 * list, the second the image list, and both go to the view model's mixAds in that order, with
 * false.
 */
package app.ui.details;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;
import kotlin.Triple;

import java.util.List;

public final class CombineListsFunction<T1, T2, R> implements BiFunction {
    public final  Triple hashTagsPair;
    public final  LoadCombinedWallpapersFunction loader;

    @Override
    public Object apply(Object o, Object o1) {
        List list = (List) o;
        List list2 = (List) o1;
        // The first element of the result is the Triple's third value, the refresh flag passed
        // along from HashTagsLoadFunction.
        return new Pair<>(this.hashTagsPair.getThird(), this.loader.viewModel.mixAds(list, list2, false));
    }

    public CombineListsFunction(LoadCombinedWallpapersFunction loader, Triple hashTagsPair) {
        this.loader = loader;
        this.hashTagsPair = hashTagsPair;
    }
}
