/*
 * Binds the splash layout's views to typed fields. The public constructor collects the root scroll
 * view and thirteen id-bearing views into one array, hands the thirteen to
 * WelcomeScreenBindingBase and keeps the root itself. No variables or observable fields are bound,
 * so the only state is mDirtyFlags. The constructor and invalidateAll set it to 1 before
 * requestRebind, executeBindings clears it to 0, and hasPendingBindings reads it in between, each
 * under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.custom.StatusBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentSplashBinding extends WelcomeScreenBindingBase {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
     * numbers run 1 to 13.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    public final ScrollView scrollView;

    static {
        sViewsWithIds.put(R.id.containerView, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.appIcon, 3);
        sViewsWithIds.put(R.id.appName, 4);
        sViewsWithIds.put(R.id.nameInputTitle, 5);
        sViewsWithIds.put(R.id.nameInput, 6);
        sViewsWithIds.put(R.id.nextIcon, 7);
        sViewsWithIds.put(R.id.btnProceed, 8);
        sViewsWithIds.put(R.id.smallAppIcon, 9);
        sViewsWithIds.put(R.id.userWelcomeText, 10);
        sViewsWithIds.put(R.id.introText, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.msgAdsTv, 13);
    }

    public FragmentSplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The array size 14 must cover the root slot plus all thirteen mapped slots.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    // Views are looked up once and shared between the super call and this class
    private FragmentSplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the view type the layout uses for that id, or construction fails
        // with ClassCastException; the 0 is the count of observed local fields.
        super(bindingComponent, view, 0, (ImageView) bindings[3], (TextView) bindings[4], (MaterialButton) bindings[8], (ConstraintLayout) bindings[1], (TextView) bindings[11], (TextView) bindings[13], (TextInputLayout) bindings[6], (TextView) bindings[5], (ImageView) bindings[7], (ProgressBar) bindings[12], (ImageView) bindings[9], (StatusBarView) bindings[2], (TextView) bindings[10]);
        this.mDirtyFlags = -1;
        this.scrollView = (ScrollView) bindings[0];
        // Clears the plain tag on the root; setRootTag then attaches this binding to the inflated
        // view.
        this.scrollView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Marking the bindings dirty makes hasPendingBindings report true until the requested
            // rebind has run executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // With no observable fields, a change event never triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything, so callers always see success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views here; the method only marks the pending work as
            // done.
            this.mDirtyFlags = 0;
        }
    }
}
