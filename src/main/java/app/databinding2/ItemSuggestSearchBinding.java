/*
 * Binds a search suggestion row. mapBindings fills three slots: the ConstraintLayout root in slot
 * 0, kept as rootLayout, a TextView at R.id.name in slot 1 and an ImageButton at R.id.utilButton
 * in slot 2, both passed to the base class. Nothing is bound from data, so executeBindings only
 * clears the flag that the constructor and invalidateAll set to 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;

public class ItemSuggestSearchBinding extends NameUtilBinding {

    /**
     * Gives R.id.name slot 1 and R.id.utilButton slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public ItemSuggestSearchBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The size 3 is the root plus two ids.
        this(component, view, mapBindings(component, view, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ItemSuggestSearchBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The casts must match the view types at slots 1 and 2.
        super(component, view, 0, (TextView) bindings[1], (ImageButton) bindings[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the root's layout tag after mapping.
        constraintLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Marks the first pass as pending.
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            // Pending until executeBindings sets the flag to 0.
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
        sparseIntArray.put(R.id.name, 1);
        sViewsWithIds.put(R.id.utilButton, 2);
    }
}
