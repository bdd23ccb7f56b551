/*
 * Binds one collection list item whose root is an AnimCardView. The constructor maps the root and
 * two id-tagged views into a three-slot array, passes the image and title to
 * CollectionItemBindingBase and keeps the root in mboundView0. A single dirty bit in mDirtyFlags
 * is set by the constructor and invalidateAll, which then request a rebind, and is cleared by
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.custom.AnimCardView;

public class ItemCollectionViewBinding extends CollectionItemBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.titleTv, 2);
    }

    public final AnimCardView mboundView0;

    public long mDirtyFlags = -1;

    public ItemCollectionViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemCollectionViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Slot 1 becomes imageView and slot 2 becomes titleTv. The root in slot 0 is not part of
        // the base class and is stored below.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        final AnimCardView animCardView = (AnimCardView) bindings[0];
        this.mboundView0 = animCardView;
        // The root's layout tag is cleared, then setRootTag stores this binding on the root view
        // so it can be looked up from the view.
        animCardView.setTag(null);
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
