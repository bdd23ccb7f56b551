/*
 * Binds a search suggestion tag. mapBindings fills two slots: the CardView root in slot 0, kept as
 * cardView, and the TextView with id tag in slot 1, passed to the base class. There is no
 * variable, so the pass requested by the constructor or invalidateAll only sets dirtyFlags to 0,
 * and hasPendingBindings turns false afterwards.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;

public class ItemSearchSuggestionTagBinding extends TextOnlyBinding {

    /**
     * Holds one entry: R.id.tag in slot 1.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CardView cardView;
    public long dirtyFlags = -1;

    public ItemSearchSuggestionTagBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The size 2 is the root plus the one id.
        this(component, view, mapBindings(component, view, 2, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ItemSearchSuggestionTagBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 must hold a TextView or the cast throws.
        super(component, view, 0, (TextView) bindings[1]);
        CardView root = (CardView) bindings[0];
        this.cardView = root;
        // Clears the root's layout tag once mapBindings has read it.
        root.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // A nonzero value marks the first pass as pending.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Stores nothing and returns true for every id.
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            // The flag is 1 until executeBindings runs, then 0.
            if (this.dirtyFlags == 0) {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tag, 1);
    }
}
