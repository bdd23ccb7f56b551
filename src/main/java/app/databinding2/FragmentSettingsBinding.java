/*
 * Builds a SettingsBinding for a settings layout with no variables. The library maps the view tree
 * once into an 11-slot array through viewIds. The private constructor casts slots 1 to 10 into the
 * SettingsBinding constructor's parameter order, and slot 0 becomes the ConstraintLayout root.
 * Since nothing is observed or bound, dirtyFlags only moves between 1, set on construction or by
 * invalidateAll, and 0, set by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.custom.StatusBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class FragmentSettingsBinding extends SettingsBinding {

    /**
     * Several SettingsBinding fields take their slots out of table order: contactButton from slot
     * 6, notificationSwitch from 8, notificationSwitchBlock from 7, policyItem from 10 and
     * resetBlock from 9. An index changed here must also change in the super call.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.statusBar, 1);
        viewIds.put(R.id.appBarLayout, 2);
        viewIds.put(R.id.collapsingToolbarLayout, 3);
        viewIds.put(R.id.backButton, 4);
        viewIds.put(R.id.titleTv, 5);
        viewIds.put(R.id.contactButton, 6);
        viewIds.put(R.id.notificationSwitchBlock, 7);
        viewIds.put(R.id.notificationSwitch, 8);
        viewIds.put(R.id.resetBlock, 9);
        viewIds.put(R.id.policyItem, 10);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public FragmentSettingsBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    // the views are mapped once and handed to the super constructor
    private FragmentSettingsBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (ImageButton) bindings[4]
                , (CollapsingToolbarLayout) bindings[3]
                , (LinearLayout) bindings[6]
                , (SwitchMaterial) bindings[8]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[9]
                , (StatusBarView) bindings[1]
                , (TextView) bindings[5]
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
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The base constructor was given 0 local fields, so no observed field exists to report a
        // change, and false is returned.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the pending bit without touching any view. hasPendingBindings then returns false
        // until invalidateAll runs.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
