/*
 * Concrete NativeAdDetailBinding for the full-screen native ad layout. The public constructor has
 * mapBindings fill a 12-slot array from the tree using viewIds. The private constructor casts each
 * slot to the type NativeAdDetailBinding expects and passes slot 0 as rootLayout. With no
 * variables or observed fields, the only state is dirtyFlags: it is raised to 1 on construction
 * and by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.custom.StatusBarView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

public class NativeAdUnifiedDetailBinding extends NativeAdDetailBinding {

    /**
     * Slot order does not follow the field names. R.id.barrier0 at slot 6 becomes secondBarrier,
     * and R.id.barrier at slot 9 becomes barrier. adText at slot 4 becomes bodyText, and
     * ad_headline at slot 5 becomes headlineText. Slot 0 is the ConstraintLayout root and slot 1
     * the status bar.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.statusBar, 1);
        viewIds.put(R.id.nativeAdView, 2);
        viewIds.put(R.id.adAppIcon, 3);
        viewIds.put(R.id.adText, 4);
        viewIds.put(R.id.ad_headline, 5);
        viewIds.put(R.id.barrier0, 6);
        viewIds.put(R.id.adAdvertiser, 7);
        viewIds.put(R.id.adStars, 8);
        viewIds.put(R.id.barrier, 9);
        viewIds.put(R.id.adMedia, 10);
        viewIds.put(R.id.adCallToAction, 11);
    }

    public long dirtyFlags = -1;

    public NativeAdUnifiedDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    // the views are mapped once and handed to the super constructor
    private NativeAdUnifiedDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (ImageView) bindings[3]
                , (MaterialButton) bindings[11]
                , (TextView) bindings[5]
                , (MediaView) bindings[10]
                , (RatingBar) bindings[8]
                , (TextView) bindings[4]
                , (Barrier) bindings[9]
                , (Barrier) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (NativeAdView) bindings[2]
                , (StatusBarView) bindings[1]
        );
        // rootLayout is assigned from slot 0 by the super constructor, so its tag is cleared only
        // after that call returns.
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
        // Returns true for any id and stores nothing.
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
        // No local field is registered, so no change can affect this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
