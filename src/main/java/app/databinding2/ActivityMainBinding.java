/*
 * Binds the main screen layout by walking the inflated view tree once and handing the root
 * FrameLayout plus six id-tagged views to MainBindingBase as typed fields. mDirtyFlags holds one
 * pending-rebind bit. The constructor and invalidateAll set it and request a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;

public class ActivityMainBinding extends MainBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings builds. Slot 0 is the root, so
     * the six ids take slots 1 to 6 and the array needs 7 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.mainTabLayout, 2);
        sViewsWithIds.put(R.id.home_button, 3);
        sViewsWithIds.put(R.id.user_button, 4);
        sViewsWithIds.put(R.id.search_button, 5);
        sViewsWithIds.put(R.id.more_apps_button, 6);
    }

    public final FrameLayout mboundView0;

    public long mDirtyFlags = -1;

    public ActivityMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The casts rely on the slot numbers above: home_button sits in slot 3 and becomes
        // homeButton, and viewPager in slot 1 becomes the BaseViewPager. A view missing from the
        // layout leaves its slot null.
        super(bindingComponent, root, 0, (ImageView) bindings[3],
                (LinearLayout) bindings[2], (ImageView) bindings[6], (ImageView) bindings[5],
                (ImageView) bindings[4],
                (com.dravinor.video.wallpapers.ui.custom.BaseViewPager) bindings[1]);
        final FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        // Clears the tag the layout put on the root view, then setRootTag stores this binding on
        // the root.
        frameLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Only resets the pending bit; no view is updated from data here.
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
