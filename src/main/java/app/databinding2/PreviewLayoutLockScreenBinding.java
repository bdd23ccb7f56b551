/*
 * Binds a lock-screen preview layout that shows an hour and a date. mapBindings fills a 3-slot
 * array via viewIds, and the private constructor passes slot 2 as dateText and slot 1 as hourText
 * to PreviewBinding. Slot 0 is kept as the ConstraintLayout root. No data is bound, so dirtyFlags
 * is set to 1 on construction and by invalidateAll, and executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;

public class PreviewLayoutLockScreenBinding extends PreviewBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.previewHour, 1);
        viewIds.put(R.id.previewDate, 2);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public PreviewLayoutLockScreenBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // the views are mapped once and handed to the super constructor
    private PreviewLayoutLockScreenBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super parameters take the date first, so slot 2 (previewDate) comes before slot 1
        // (previewHour).
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that invalidateAll and executeBindings hold while
        // writing it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
