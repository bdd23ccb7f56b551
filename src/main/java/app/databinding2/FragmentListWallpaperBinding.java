/*
 * Binds the wallpaper list layout to its views. mapBindings fills eight slots: the root
 * ConstraintLayout in slot 0 and seven children located by id through sViewsWithIds. The private
 * constructor passes slots 1 to 7 to the base class and keeps the root in rootLayout. No data
 * variable is bound, so the pass requested by the constructor or by invalidateAll only resets
 * dirtyFlags to 0. hasPendingBindings turns false once that pass has run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.custom.StatusBarView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentListWallpaperBinding extends ListWallpaperBinding {

    /**
     * Maps each child id to its slot, e.g. R.id.titleTv to slot 4, which the constructor casts to
     * TextView.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root view from slot 0; it is not in the id table because mapBindings always puts the root
     * first.
     */
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public FragmentListWallpaperBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The size 8 is the root plus the seven ids in the static table.
        this(component, view, mapBindings(component, view, 8, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentListWallpaperBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The argument order differs from slot order: backButton's slot 3 comes first and the
        // status bar's slot 1 comes sixth. Each cast must match the view type at its slot, or
        // ClassCastException is thrown.
        super(component, view, 0, (ImageButton) bindings[3], (ConstraintLayout) bindings[2], (RecyclerView) bindings[5], (RecyclerView) bindings[6], (FloatingActionButton) bindings[7], (StatusBarView) bindings[1], (TextView) bindings[4]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the root's layout tag, which mapBindings has already read.
        constraintLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // A nonzero value marks the first rebind as pending, so hasPendingBindings is true
            // until executeBindings runs.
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
        // Returns true for any id and keeps no value, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            // A zero flag means the last requested pass has run; 1, from the constructor or
            // invalidateAll, means it has not.
            if (this.dirtyFlags == 0) {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.statusBarView, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.recommendedTags, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.scrollTopButton, 7);
    }
}
