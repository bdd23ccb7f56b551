/*
 * Binds a list item to a MoreAppModel. setMoreApp, or setVariable with BR.moreApp, stores the
 * model, sets bit 1 of dirtyFlags and requests a rebind. executeBindings then loads the model's
 * thumbnail into appIcon with Glide and writes its name into appTitle. The constructor and
 * invalidateAll set bit 2 instead, which refreshes the views from whatever model is current,
 * including none. Slots 1 and 2 have no entry in sViewsWithIds, so mapBindings finds them through
 * binding tags; slots 3 and 4 come from the id table.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.data.model.MoreAppModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemMoreAppBinding extends MoreAppItemBindingBase {

    /**
     * Lists only slots 3 and 4; slots 1 and 2 are found by tag instead of by id.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * Value 1 means the model changed and value 2 means full invalidation; executeBindings rebinds
     * if either is set.
     */
    public long dirtyFlags = -1;

    public ItemMoreAppBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The size 5 is the root, two tagged views and two ids.
        this(component, view, mapBindings(component, view, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ItemMoreAppBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[1], (TextView) bindings[2], (ShapeableImageView) bindings[3], (MaterialButton) bindings[4]);
        // Clears the binding tags that mapBindings used to locate these two views.
        this.appIcon.setTag(null);
        this.appTitle.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 2 schedules a first pass even before any model is set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setMoreApp that runs during
            // binding sets a new bit instead of being lost.
            long pending = this.dirtyFlags;
            this.dirtyFlags = 0;
            flags = pending;
        }
        // Read outside the lock and may be null; the null case is handled below.
        MoreAppModel model = this.mMoreApp;

        String name = null;
        String thumbnail = null;
        // Example: after setMoreApp the flags are 1, and 1 & 3 = 1, so the views update. After
        // invalidateAll they are 2, and 2 & 3 = 2, so the views also update. Only 0 skips.
        if ((flags & 3) != 0) {
            if (model != null) {
                name = model.getName();
                thumbnail = model.getThumbnail();
            } else {
                thumbnail = null;
                name = null;
            }
            ImageView target = this.appIcon;
            // The request is started from the image view's own context.
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(target.getContext()).asDrawable();
            request = request.load(thumbnail);
            // centerCrop scales the thumbnail to fill the icon and crops what overflows.
            request.centerCrop().into(target);
            String text = name;
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appTitle, text);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.moreApp is handled; any other id returns false and changes nothing.
        if (com.dravinor.video.wallpapers.BR.moreApp == variableId) {
            setMoreApp((com.dravinor.video.wallpapers.data.model.MoreAppModel) variable);
        }
        else {
            variableSet = false;
        }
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

    @Override
    public void setMoreApp(MoreAppModel moreAppModel) {
        // The field is assigned before the flag is set, so the pass that the flag triggers reads
        // the new model.
        this.mMoreApp = moreAppModel;
        synchronized (this) {
            // OR keeps bit 2 if a full invalidation is already pending.
            this.dirtyFlags |= 1;
        }
        // Notifies observers of this binding that the moreApp property changed, then schedules the
        // rebind.
        notifyPropertyChanged(com.dravinor.video.wallpapers.BR.moreApp);
        super.requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Gives the thumbnail slot 3 and the download button slot 4.
        sparseIntArray.put(R.id.appThumbnail, 3);
        sViewsWithIds.put(R.id.downloadButton, 4);
    }
}
