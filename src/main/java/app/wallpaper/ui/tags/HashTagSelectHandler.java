/*
 * Handles choosing a hashtag suggestion. It fills the search field, searches, records history,
 * switches to the results layout and hides the keyboard.
 */
package app.wallpaper.ui.tags;

import com.dravinor.video.wallpapers.data.model.HashTags;
import com.dravinor.video.wallpapers.ui.search.SearchViewModel;

import app.databinding2.SearchBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HashTagSelectHandler extends Lambda<Unit> implements Function2<Integer, HashTags, Unit> {
    public final SearchFragment fragment;

    @Override
    public Unit invoke(Integer position, HashTags item) {
        position.intValue();
        Intrinsics.checkNotNullParameter(item, "item");
        ((SearchBinding) this.fragment.getDataBinding()).searchView.setText(item.getName());
        ((SearchBinding) this.fragment.getDataBinding()).searchView.setCurrentHashTags(item.getHashTag());
        // The search view has already received the raw hashtag, which may be null. Only the search
        // and history use this value, which falls back to the name: a tag named Sunset with no
        // hashtag searches "Sunset".
        String hashTag = item.getHashTag();
        if (hashTag == null) {
            hashTag = item.getName();
        }
        SearchFragment.searchFrom(this.fragment, hashTag, false);
        ((SearchViewModel)this.fragment.getViewModel()).saveSearchHistory(hashTag, item.getName());
        // The results layout is shown and the keyboard hidden only after the search has started.
        this.fragment.showResultsLayout();
        ((SearchBinding) this.fragment.getDataBinding()).searchView.setShowKeyboard(false);
        return Unit.INSTANCE;
    }

    public HashTagSelectHandler(SearchFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
