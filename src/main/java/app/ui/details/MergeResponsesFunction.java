/*
 * Combines the items carried in the Pair's second value with the non-null items of a
 * ResponseModel, in that order, and falls back to one more load when both are empty.
 */
package app.ui.details;

import com.dravinor.video.wallpapers.data.api.ResponseModel;
import com.dravinor.video.wallpapers.ui.details.DetailViewModel;

import java.util.ArrayList;
import java.util.Collection;

import l.y.c.j;

public final class MergeResponsesFunction<T, R> implements u.a.x.d_2 {
    public final LoadDetailFunction source;
    public final kotlin.Pair pair;

    @Override
    public Object a(Object obj) {
        ResponseModel response = (ResponseModel) obj;
        j.e(response, "it");
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((Collection) pair.getSecond());
        arrayList.addAll(kotlin.collections.CollectionsKt.filterNotNull(response.getData()));
        // An empty result triggers DetailViewModel.loadVideos only while isFirstLoad is false, and
        // the flag is set first, so a second empty result returns the empty list.
        if (arrayList.isEmpty()) {
            DetailViewModel detailViewModel = source.viewModel;
            if (!detailViewModel.isFirstLoad) {
                detailViewModel.isFirstLoad = true;
                return DetailViewModel.loadVideos(detailViewModel);
            }
        }
        return arrayList;
    }

    public MergeResponsesFunction(LoadDetailFunction loadDetailFunction, kotlin.Pair res) {
        source = loadDetailFunction;
        pair = res;
    }
}
