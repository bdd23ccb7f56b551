/*
 * Builds the ContactFormBinding for the request form layout, which binds no variables. The public
 * constructor has mapBindings collect the views into a 13-slot array once, using viewIds to place
 * each id. The private constructor casts the slots into the order the ContactFormBinding
 * constructor expects and keeps slot 0, the root LinearLayout, for itself. dirtyFlags is set to 1
 * on construction and by invalidateAll; executeBindings only resets it to 0, because no view takes
 * a value from data.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentRequestBinding extends ContactFormBinding {

    /**
     * Slots 1 to 12 hold the named views and slot 0 is reserved for the root. The super call uses
     * a different order from this table: emailEDT at slot 7 becomes emailInput, and
     * detailedInfoEDT at slot 11 becomes detailedInfoInput. The table and the super call must
     * therefore change together when the layout gains or loses a view.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(R.id.collapsingToolbarLayout, 2);
        viewIds.put(R.id.backButton, 3);
        viewIds.put(R.id.titleTv, 4);
        viewIds.put(R.id.scrollView, 5);
        viewIds.put(R.id.emailLabel, 6);
        viewIds.put(R.id.emailEDT, 7);
        viewIds.put(R.id.subjectLabel, 8);
        viewIds.put(R.id.subjectEDT, 9);
        viewIds.put(R.id.detailedInfoLabel, 10);
        viewIds.put(R.id.detailedInfoEDT, 11);
        viewIds.put(R.id.submitButton, 12);
    }

    public final LinearLayout rootLayout;
    /**
     * Overwritten with 1 in the constructor before any read. A nonzero value means a rebind is
     * pending.
     */
    public long dirtyFlags = -1;

    public FragmentRequestBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    // the views are mapped once and handed to the super constructor
    private FragmentRequestBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (ImageButton) bindings[3]
                , (CollapsingToolbarLayout) bindings[2]
                , (TextInputLayout) bindings[11]
                , (TextView) bindings[10]
                , (TextInputLayout) bindings[7]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[5]
                , (TextInputLayout) bindings[9]
                , (TextView) bindings[8]
                , (MaterialButton) bindings[12]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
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
