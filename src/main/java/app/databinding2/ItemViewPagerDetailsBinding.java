/*
 * Binds a pager page with an image, a video container, a progress bar and a sound icon inside a
 * CardView. mapBindings fills five slots, and slot 0, the CardView root, is passed to the base
 * class as cardView. There is no variable, so the pass that the constructor and invalidateAll
 * request only sets dirtyFlags to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;

public class ItemViewPagerDetailsBinding extends ItemViewPagerDetailsBinding2 {

    /**
     * Maps the four child ids to slots 1 to 4, e.g. R.id.progressBar to slot 3.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    public ItemViewPagerDetailsBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The size 5 is the root plus four ids.
        this(component, view, mapBindings(component, view, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ItemViewPagerDetailsBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The root is passed first. The progress bar from slot 3 comes last, after the sound icon
        // from slot 4, because the base constructor takes the ProgressBar last.
        super(component, view, 0, (CardView) bindings[0], (FrameLayout) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4], (ProgressBar) bindings[3]);
        // The root is reached through the base field cardView, and its layout tag is cleared
        // there.
        this.cardView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Marks the first pass as pending.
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
        // Accepts every id with true and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            // False only once executeBindings has reset the flag.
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
        sparseIntArray.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.containerVideo, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.ivIconSound, 4);
    }
}
