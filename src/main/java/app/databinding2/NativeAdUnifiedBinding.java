/*
 * Concrete NativeAdBinding for the native ad card layout, which binds no data. mapBindings walks
 * the inflated tree once into an 11-slot array using viewIds. The private constructor passes the
 * slots to NativeAdBinding, including slot 0 as cardRoot, so this class keeps no root field of its
 * own. dirtyFlags is 1 after construction or invalidateAll and 0 after executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

public class NativeAdUnifiedBinding extends NativeAdBinding {

    /**
     * Ids map to slots 1 to 10, and slot 0 is the CardView root. R.id.barrier at slot 5 becomes
     * topBarrier, R.id.barrier2 at slot 8 becomes bottomBarrier, and iconAd at slot 3 becomes
     * iconText.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.nativeAdView, 1);
        viewIds.put(R.id.adAppIcon, 2);
        viewIds.put(R.id.iconAd, 3);
        viewIds.put(R.id.adHeadline, 4);
        viewIds.put(R.id.barrier, 5);
        viewIds.put(R.id.adAdvertiser, 6);
        viewIds.put(R.id.adStars, 7);
        viewIds.put(R.id.barrier2, 8);
        viewIds.put(R.id.adMedia, 9);
        viewIds.put(R.id.adCallToAction, 10);
    }

    public long dirtyFlags = -1;

    public NativeAdUnifiedBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    // the views are mapped once and handed to the super constructor
    private NativeAdUnifiedBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (ImageView) bindings[2]
                , (MaterialButton) bindings[10]
                , (TextView) bindings[4]
                , (MediaView) bindings[9]
                , (RatingBar) bindings[7]
                , (Barrier) bindings[5]
                , (Barrier) bindings[8]
                , (TextView) bindings[3]
                , (NativeAdView) bindings[1]
                , (CardView) bindings[0]
        );
        // cardRoot was already assigned by the super constructor, so its tag can be cleared here
        // before setRootTag records this binding on root.
        this.cardRoot.setTag(null);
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
        // Returns true for any id and keeps nothing, since no view here is driven by a variable.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
