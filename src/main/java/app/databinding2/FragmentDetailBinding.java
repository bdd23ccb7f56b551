/*
 * Binds the detail screen layout. The constructor has mapBindings walk the inflated tree into a
 * 15-slot array, with the root in slot 0 and fourteen id-tagged views in slots 1 to 14, then casts
 * each slot and passes it to DetailBindingBase. One bit in mDirtyFlags marks a pending rebind: the
 * constructor and invalidateAll set it and call requestRebind, executeBindings clears it and
 * hasPendingBindings reports it. No variables or observed fields exist, so onFieldChange always
 * returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravinor.video.wallpapers.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public class FragmentDetailBinding extends DetailBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundView, 1);
        sViewsWithIds.put(R.id.containerTop, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        // The titleTv id fills slot 4, which the constructor passes as the titleText field.
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.screenSwitch, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.imageViewAnimation, 7);
        sViewsWithIds.put(R.id.actionsLayout, 8);
        sViewsWithIds.put(R.id.favoriteButton, 9);
        sViewsWithIds.put(R.id.heartImageView, 10);
        sViewsWithIds.put(R.id.downloadButton, 11);
        sViewsWithIds.put(R.id.iconRewardedAd, 12);
        sViewsWithIds.put(R.id.shareButton, 13);
        sViewsWithIds.put(R.id.previewLayout, 14);
    }

    public long mDirtyFlags = -1;

    public FragmentDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count: the highest mapped index, 14, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Arguments follow DetailBindingBase's parameter order, not slot order. actionsLayout
        // comes first from slot 8, and the root from slot 0 is fifth.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[8],
                (ImageButton) bindings[3], (View) bindings[1], (FrameLayout) bindings[2],
                (FrameLayout) bindings[0], (MaterialButton) bindings[11], (View) bindings[9],
                (ImageView) bindings[10], (ImageView) bindings[12],
                (ShapeableImageView) bindings[7], (FrameLayout) bindings[14], (ImageView) bindings[5],
                (ImageView) bindings[13], (TextView) bindings[4], (ViewPager) bindings[6]);
        // rootView is the slot-0 root; its layout tag is cleared first, then setRootTag records
        // this binding on the view.
        rootView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is reset here; no views are updated from data.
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
