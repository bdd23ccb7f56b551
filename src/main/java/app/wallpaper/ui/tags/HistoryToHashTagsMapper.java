/*
 * Converts stored search history entries into HashTags items flagged as history, keeping their
 * order. Recent searches can then share a tag list with server suggestions.
 */
package app.wallpaper.ui.tags;

import com.dravinor.video.wallpapers.data.model.HashTags;
import com.dravinor.video.wallpapers.data.model.SearchHistoryModel;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class HistoryToHashTagsMapper<T, R> implements Function<List<? extends SearchHistoryModel>, List<? extends HashTags>> {
    public static final HistoryToHashTagsMapper INSTANCE = new HistoryToHashTagsMapper<>();

    @Override
    public List<? extends HashTags> apply(List<? extends SearchHistoryModel> list) {
        // Presized to the input's size. An empty history yields an empty list.
        ArrayList<HashTags> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (SearchHistoryModel searchHistoryModel : list) {
            HashTags hashTags = new HashTags();
            hashTags.setName(searchHistoryModel.getName());
            // SuggestAdapter reads this flag to show the delete icon and to route clicks to
            // onHistoryClick.
            hashTags.isHistory = true;
            hashTags.setHashTag(searchHistoryModel.getQuery());
            arrayList.add(hashTags);
        }
        return arrayList;
    }
}
