/*
 * Binds the collection screen layout. The constructor maps the root FrameLayout and three
 * id-tagged views into a four-slot array and passes them to RecyclerViewStatusBindingBase, which
 * stores them as fields. mDirtyFlags carries one pending-rebind bit: the constructor and
 * invalidateAll set it, executeBindings clears it and hasPendingBindings reads it. Nothing else is
 * bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;

public class FragmentCollectionBinding extends RecyclerViewStatusBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because mapBindings puts the root in slot 0; for example,
        // recyclerView in slot 3 is cast to RecyclerView below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /**
     * Starts at -1, but the constructor overwrites it with 1 before returning.
     */
    public long mDirtyFlags = -1;

    public FragmentCollectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentCollectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (FrameLayout) bindings[0],
                (com.dravinor.video.wallpapers.ui.custom.StatusBarView) bindings[1],
                (TextView) bindings[2]);
        // container is the root from slot 0. Its layout tag is cleared before setRootTag attaches
        // this binding to the root view.
        container.setTag(null);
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
