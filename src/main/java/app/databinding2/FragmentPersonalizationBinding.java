/*
 * Binds the personalization screen to its views. mapBindings fills seven slots: the root
 * LinearLayout in slot 0 and six children by id. The private constructor passes slots 1 to 6 to
 * the base class in the base class's own parameter order and keeps the root as rootLayout. There
 * is no variable, so executeBindings only clears dirtyFlags, which the constructor and
 * invalidateAll set to 2 before requesting a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.custom.TabBarLayout;
import com.google.android.material.appbar.AppBarLayout;

public class FragmentPersonalizationBinding extends PersonalizationBinding {

    /**
     * Maps each child id to a slot, e.g. R.id.backButton to slot 1 and R.id.viewPager to slot 6.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public FragmentPersonalizationBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The size 7 is the root plus six ids.
        this(component, view, mapBindings(component, view, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FragmentPersonalizationBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2, the AppBarLayout, is passed before slot 1, the back button. Slot 4, the name
        // TextView, also comes before slot 3, the picture, because the base constructor lists them
        // in that order.
        super(component, view, 0, (AppBarLayout) bindings[2], (ImageView) bindings[1], (TextView) bindings[4], (ImageView) bindings[3], (TabBarLayout) bindings[5], (ViewPager) bindings[6]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // Clears the layout tag on the root once mapBindings has used it.
        linearLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // 2 marks the first pass as pending; hasPendingBindings only checks for zero.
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
        // Accepts any id with true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            // False only after executeBindings has reset the flag to 0.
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
        sparseIntArray.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.profilePic, 3);
        sViewsWithIds.put(R.id.profileName, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }
}
