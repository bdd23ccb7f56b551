/*
 * Binds a two-text preview layout. The constructor looks up the root ConstraintLayout and the hour
 * and date text views in one pass, passes the two text views to TwoTextBinding and keeps the root.
 * The dirty flag works as in the splash binding: the constructor and invalidateAll set it and
 * request a rebind, and executeBindings clears it, all under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;

public class PreviewLockScreenOppoBinding extends TwoTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        // Slot 0 holds the root, so the two ids take slots 1 and 2 of the three-entry array.
        sViewsWithIds.put(R.id.previewHour, 1);
        sViewsWithIds.put(R.id.previewDate, 2);
    }

    public PreviewLockScreenOppoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    // Views are looked up once and shared between the super call and this class
    private PreviewLockScreenOppoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The date view (slot 2) is passed before the hour view (slot 1); swapping the indices
        // would swap which text view each parameter of TwoTextBinding receives.
        super(bindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observed fields exist, so changes never cause a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
