/*
 * Binds a second lock-screen preview layout, built like PreviewLockScreenSamsungBinding but
 * extending PreviewInfoAltBindingBase. The root ConstraintLayout stays in mboundView0, and the
 * hour and date TextViews go to the base class. The constructor fills a three-slot array through
 * mapBindings, sets one bit in mDirtyFlags and requests a rebind. executeBindings clears the bit
 * and binds nothing else.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;

public class PreviewLockScreenVivoBinding extends PreviewInfoAltBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewHour, 1);
        sViewsWithIds.put(R.id.previewDate, 2);
    }

    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1;

    public PreviewLockScreenVivoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PreviewLockScreenVivoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Date before hour, matching the base constructor: slot 2 is previewDate and slot 1 is
        // previewHour.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Drop the root's layout tag, then store this binding on the root with setRootTag.
        constraintLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
