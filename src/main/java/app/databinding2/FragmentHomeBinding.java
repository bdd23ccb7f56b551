/*
 * Binds the home screen layout to its views, and binds no data. The public constructor has
 * mapBindings fill five slots: the root frame in slot 0 and four children found by id through
 * sViewsWithIds. The private constructor passes those slots to the base class fields. No variable
 * or observable field is bound, so each rebind pass, started by the constructor or by
 * invalidateAll, only sets dirtyFlags back to 0. After that, hasPendingBindings returns false
 * until the next invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.custom.BaseViewPager;
import com.dravinor.video.wallpapers.ui.custom.StatusBarView;
import com.dravinor.video.wallpapers.ui.custom.TabBarLayout;

public class FragmentHomeBinding extends HomeFragmentBinding {

    /**
     * Maps each child view id to its slot in the array that mapBindings fills. Slot 0 is kept for
     * the root view, so the ids start at 1.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Any nonzero value means a rebind pass is pending. The constructor replaces the initial -1
     * with 1 before it returns.
     */
    public long dirtyFlags = -1;

    public FragmentHomeBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The size 5 is the root in slot 0 plus the four ids in the static table.
        this(component, view, mapBindings(component, view, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentHomeBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The casts follow the static table, e.g. slot 2 is R.id.statusBar cast to StatusBarView,
        // while the root FrameLayout from slot 0 is passed fourth. A type that does not match the
        // view at a slot throws ClassCastException.
        super(component, view, 0, (ConstraintLayout) bindings[1], (TabBarLayout) bindings[3], (BaseViewPager) bindings[4], (FrameLayout) bindings[0], (StatusBarView) bindings[2]);
        // Clears the tag that mapBindings read from the root, before setRootTag records this
        // binding on the view.
        this.fragmentLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // The lock pairs with hasPendingBindings, which reads the flag under the same monitor.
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
        // Stores nothing and returns true for every id, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            // Example: right after construction the flag is 1, so this returns true; once
            // executeBindings has set it to 0, it returns false.
            if (this.dirtyFlags == 0) {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable field is registered, so a field change never asks for a rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.homeFragmentLayout, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.homeTabLayout, 3);
        sViewsWithIds.put(R.id.homeViewPager, 4);
    }
}
