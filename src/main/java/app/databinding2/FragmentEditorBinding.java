/*
 * Binds the editor screen layout, whose root is a ConstraintLayout kept in rootView. The
 * constructor maps seven id-tagged views into slots 1 to 7 of an eight-slot array and passes them,
 * cast to their widget types, to ImageViewerBindingBase in that constructor's argument order.
 * mDirtyFlags holds a single pending-rebind bit, set by the constructor and invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.dravinor.video.wallpapers.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public class FragmentEditorBinding extends ImageViewerBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // imageViewFull in slot 1 is cast to a GestureImageView from the gestures library, so the
        // layout must declare that view class there or the cast throws; setWallpaperButton in slot
        // 7 is cast to TextView.
        sViewsWithIds.put(R.id.imageViewFull, 1);
        sViewsWithIds.put(R.id.containerTop, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.previewCheckbox, 5);
        sViewsWithIds.put(R.id.previewLayout, 6);
        sViewsWithIds.put(R.id.setWallpaperButton, 7);
    }

    /**
     * Slot 0 is not among the arguments passed to the superclass, so the root is kept in this
     * class.
     */
    public final ConstraintLayout rootView;

    public long mDirtyFlags = -1;

    public FragmentEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[3], (ConstraintLayout) bindings[2],
                (GestureImageView) bindings[1], (MaterialCheckBox) bindings[5],
                (FrameLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[4]);
        // Clear the root's layout tag before setRootTag stores this binding on it.
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootView = constraintLayout;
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
