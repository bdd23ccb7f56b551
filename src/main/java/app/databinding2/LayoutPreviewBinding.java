/*
 * Binds a preview layout of one date-time TextView and eight ImageViews under a ConstraintLayout.
 * mapBindings fills ten slots: the root in slot 0, kept as rootLayout, and nine children found by
 * id. The private constructor passes the children to the base class in the base's parameter order.
 * With no variables, each pass only clears dirtyFlags, which the constructor and invalidateAll set
 * to 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;

public class LayoutPreviewBinding extends LayoutPreviewBindingBase {

    /**
     * Gives the date-time view slot 1 and the eight image views slots 2 to 9.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public LayoutPreviewBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The size 10 is the root plus nine ids.
        this(component, view, mapBindings(component, view, 10, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private LayoutPreviewBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The arguments follow the alphabetical order of the id names rather than slot order: slot
        // 5 comes first, and the TextView from slot 1 comes eighth. Each cast must match its slot.
        super(component, view, 0, (ImageView) bindings[5], (ImageView) bindings[9], (ImageView) bindings[8], (ImageView) bindings[2], (ImageView) bindings[6], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[1], (ImageView) bindings[7]);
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            // True from construction or invalidateAll until executeBindings sets 0.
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
        sparseIntArray.put(R.id.previewDateTime, 1);
        sViewsWithIds.put(R.id.imageGoogle, 2);
        sViewsWithIds.put(R.id.newsGoogle, 3);
        sViewsWithIds.put(R.id.photosGoogle, 4);
        sViewsWithIds.put(R.id.callGoogle, 5);
        sViewsWithIds.put(R.id.messageGoogle, 6);
        sViewsWithIds.put(R.id.storeGoogle, 7);
        sViewsWithIds.put(R.id.chromeGoogle, 8);
        sViewsWithIds.put(R.id.cameraGoogle, 9);
    }
}
