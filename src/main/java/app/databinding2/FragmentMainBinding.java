/*
 * Binds a layout whose root is a CoordinatorLayout holding a pull-to-refresh layout and a
 * RecyclerView. mapBindings fills three slots, the private constructor passes slots 1 and 2 to the
 * base class and keeps slot 0 as coordinatorLayout. dirtyFlags is marked with 2 rather than 1.
 * executeBindings clears it whatever its value and binds no data.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravinor.video.wallpapers.R;
import com.baoyz.widget.PullRefreshLayout;

public class FragmentMainBinding extends RecyclerRefreshBinding {

    /**
     * Gives refreshLayout slot 1 and recyclerView slot 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout coordinatorLayout;
    public long dirtyFlags = -1;

    public FragmentMainBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The size 3 is the root plus two ids.
        this(component, view, mapBindings(component, view, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentMainBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Passes slot 2 before slot 1, because the base constructor takes the RecyclerView first.
        super(component, view, 0, (RecyclerView) bindings[2], (PullRefreshLayout) bindings[1]);
        CoordinatorLayout root = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout = root;
        // Clears the root's layout tag before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Any nonzero value marks a pass as pending; executeBindings does not test which bit
            // is set.
            this.dirtyFlags = 2;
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing, because there are no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            // The flag is 2 from the constructor or invalidateAll until executeBindings sets it to
            // 0.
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
        sparseIntArray.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
}
