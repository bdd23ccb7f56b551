/*
 * Receives the suggestion count and updates the no-result text, but only while the suggestion list
 * is not invisible, as it is after CancelSearchAction.
 */
package app.wallpaper.ui.tags;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SearchBinding;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuggestionsVisibilityHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final SearchFragment fragment;

    @Override
    public Unit invoke(Integer value) {
        int it = value.intValue();
        RecyclerView suggestRv = this.fragment.getDataBinding().suggestRecycler;
        Intrinsics.checkNotNullExpressionValue(suggestRv, "dataBinding.suggestRv");
        // While the list is invisible the count is ignored, and the text keeps whatever state
        // another handler set.
        if (!FragmentExtensions.isInvisible(suggestRv)) {
            TextView texnoResults = this.fragment.getDataBinding().noResultText;
            Intrinsics.checkNotNullExpressionValue(texnoResults, "dataBinding.noResultTV");
            // Hidden when there are suggestions or when the query is empty
            boolean hideNoResult = false;
            // Worked cases: 0 suggestions with query "sea" pass false, and 0 with an empty or null
            // query pass true. Five suggestions pass true whatever the query.
            if (it == 0) {
                String text = ((SearchBinding) this.fragment.getDataBinding()).searchView.getText();
                if (text == null || text.length() == 0) {
                    hideNoResult = true;
                }
            } else {
                hideNoResult = true;
            }

            FragmentExtensions.setGone(texnoResults, hideNoResult);
        }

        return Unit.INSTANCE;
    }

    public SuggestionsVisibilityHandler(SearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
