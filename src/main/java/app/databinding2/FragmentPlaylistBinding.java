/*
 * Binds a playlist layout that reads no variables. The public constructor has the library walk the
 * root once into a seven-slot array, and the private constructor hands those views to
 * SettingsFragmentBinding and keeps slot 0 as the root layout. Rebinding depends only on
 * dirtyFlags: the constructor and invalidateAll set it to 1, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.custom.CustomSwitch;
import com.google.android.material.button.MaterialButton;

public class FragmentPlaylistBinding extends SettingsFragmentBinding {

    /**
     * Maps each view id to its index in the bindings array. Index 0 is left for the root, so
     * mapBindings is told the array has 7 slots, one more than the highest index.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.setWallpaperButton, 1);
        viewIds.put(R.id.titleSetWallpaper, 2);
        viewIds.put(R.id.delayTimeTV, 3);
        viewIds.put(R.id.noImagesTV, 4);
        viewIds.put(R.id.noImagesButton, 5);
        viewIds.put(R.id.recyclerView, 6);
    }

    public FragmentPlaylistBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // the views are mapped once and handed to the super constructor
    private FragmentPlaylistBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (MaterialButton) bindings[5]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[6]
                , (CustomSwitch) bindings[1]
                , (TextView) bindings[2]
        );
        // Slot 0 is the root view. Its tag is cleared, and setRootTag then records this binding on
        // root.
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
        // Returns true for any id without storing the value, since executeBindings reads no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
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
