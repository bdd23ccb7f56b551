/*
 * Copies a hashtag's name and hashtag into the search field without searching. Unlike
 * HashTagSelectHandler, it saves no history and leaves the layout and keyboard as they are.
 */
package app.wallpaper.ui.tags;

import com.dravinor.video.wallpapers.data.model.HashTags;

import app.databinding2.SearchBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HashTagTextHandler extends Lambda<Unit> implements Function2<HashTags, Integer, Unit> {
    public final SearchFragment fragment;

    @Override
    public Unit invoke(HashTags item, Integer position) {
        position.intValue();
        // A null item fails this check, and a null position throws on unboxing, before the search
        // view is touched.
        Intrinsics.checkNotNullParameter(item, "item");
        ((SearchBinding) this.fragment.getDataBinding()).searchView.setText(item.getName());
        ((SearchBinding) this.fragment.getDataBinding()).searchView.setCurrentHashTags(item.getHashTag());
        return Unit.INSTANCE;
    }

    public HashTagTextHandler(SearchFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
