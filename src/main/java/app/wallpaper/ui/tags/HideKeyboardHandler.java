/*
 * Hides the search field's keyboard whenever it is invoked with a RecyclerView and two offsets,
 * whatever their values.
 */
package app.wallpaper.ui.tags;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SearchBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideKeyboardHandler extends Lambda<Unit> implements Function3<RecyclerView, Integer, Integer, Unit> {
    public final SearchFragment fragment;

    @Override
    public Unit invoke(RecyclerView view, Integer dx, Integer dy) {
        dx.intValue();
        dy.intValue();
        // Only nullness is checked. Null offsets throw on unboxing and a null view throws here,
        // while zero or negative offsets still hide the keyboard.
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        ((SearchBinding) this.fragment.getDataBinding()).searchView.setShowKeyboard(false);
        return Unit.INSTANCE;
    }

    public HideKeyboardHandler(SearchFragment fragment) {
        super(3);
        this.fragment = fragment;
    }
}
