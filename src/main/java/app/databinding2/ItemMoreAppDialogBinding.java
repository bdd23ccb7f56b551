/*
 * Binds a dialog row made of an image and a text under a LinearLayout. There is no id table, so
 * mapBindings finds slots 1 and 2 through binding tags, and the constructor clears those tags. No
 * variable is stored, so each pass started by the constructor or invalidateAll resets both views:
 * the image gets a Glide load with a null model and no disk caching, and the text is set to null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class ItemMoreAppDialogBinding extends ImageTextBinding {

    public final LinearLayout rootLayout;
    /**
     * Set to 2 by the constructor and invalidateAll, and cleared by executeBindings.
     */
    public long dirtyFlags = -1;

    public ItemMoreAppDialogBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The null id table means every slot except the root is found through its binding tag.
        this(component, view, mapBindings(component, view, 3, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private ItemMoreAppDialogBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // Clears the binding tags on the views that mapBindings located by tag, including the
        // root.
        this.imageView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // 2 schedules the first pass; 2 & 3 is nonzero, so that pass does update the views.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock so that a later invalidateAll marks
            // a new pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: the flag is 2 after construction, and 2 & 3 = 2, so both views are reset; a
        // flag of 0 skips them.
        if ((flags & 3) != 0) {
            ImageView target = this.imageView;
            // DiskCacheStrategy.NONE keeps the result out of the disk cache; centerCrop fills the
            // view and crops the overflow.
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).centerCrop();
            // Glide.with(View) picks the request manager of the fragment or activity that holds
            // the view, and falls back to the application context.
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(target);
            // The model is null, so no image source is requested.
            requestManager.asDrawable().load((Object) null).apply(options).into(target);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, null);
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
        boolean variableSet = true;
        // Returns true for any id and keeps no value.
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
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
}
