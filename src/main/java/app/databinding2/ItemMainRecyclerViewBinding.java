/*
 * Binds one item of the main list: an AnimCardView root with an image and two status icons. The
 * constructor maps them into a four-slot array and passes all four, root included, to
 * MainItemBindingBase. mDirtyFlags holds bit 0x2 while a rebind is pending. The constructor and
 * invalidateAll set it and call requestRebind, and executeBindings clears the whole value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;

public class ItemMainRecyclerViewBinding extends MainItemBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.favoriteStatus, 2);
        sViewsWithIds.put(R.id.statusLivePhotoView, 3);
    }

    /**
     * Initialised to -1, then replaced with 0x2 in the constructor; hasPendingBindings treats any
     * nonzero value as pending.
     */
    public long mDirtyFlags = -1;

    public ItemMainRecyclerViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemMainRecyclerViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Parameter order differs from slot order: favoriteStatus comes from slot 2 before
        // imageView from slot 1.
        super(bindingComponent, root, 0,
                (com.dravinor.video.wallpapers.ui.custom.AnimCardView) bindings[0],
                (ImageView) bindings[2], (AppCompatImageView) bindings[1],
                (ImageView) bindings[3]);
        // rootView is the slot-0 card. Its layout tag is cleared before setRootTag attaches this
        // binding.
        rootView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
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
            mDirtyFlags = 0x2L;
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
