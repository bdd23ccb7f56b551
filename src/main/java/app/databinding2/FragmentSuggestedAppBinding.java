/*
 * Binds a settings-style screen whose root is a LinearLayout kept in mboundView0. The constructor
 * walks the inflated tree into a fourteen-slot array, with the root in slot 0 and thirteen
 * id-tagged views in slots 1 to 13, and passes the casts to SettingsBindingBase in that class's
 * parameter order. mDirtyFlags holds one pending-rebind bit: it is set at construction and by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;

public class FragmentSuggestedAppBinding extends SettingsBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.optionsMenu, 3);
        sViewsWithIds.put(R.id.personalBlock, 4);
        // Some ids differ from the field names: rqWallpaperTv, coupleWallTv and apps_rv feed the
        // rqWallpaperText, coupleWallText and appsRecyclerView fields.
        sViewsWithIds.put(R.id.rqWallpaperTv, 5);
        sViewsWithIds.put(R.id.requestWallpaperBlock, 6);
        sViewsWithIds.put(R.id.coupleWallTv, 7);
        sViewsWithIds.put(R.id.localImageBlock, 8);
        sViewsWithIds.put(R.id.settingsBlock, 9);
        sViewsWithIds.put(R.id.notificationSoundTitle, 10);
        sViewsWithIds.put(R.id.otherAppTitle, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.apps_rv, 13);
    }

    public final LinearLayout mboundView0;

    public long mDirtyFlags = -1;

    public FragmentSuggestedAppBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: indices 1 to 13 from the map plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentSuggestedAppBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The order follows SettingsBindingBase, which lists its fields alphabetically. Slot 13
        // (apps_rv) comes first, and the status bar from slot 1 and the title from slot 2 come
        // last.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[13],
                (TextView) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[10],
                (LinearLayout) bindings[3], (TextView) bindings[11], (LinearLayout) bindings[4],
                (ProgressBar) bindings[12], (LinearLayout) bindings[6], (TextView) bindings[5],
                (LinearLayout) bindings[9], (com.dravinor.video.wallpapers.ui.custom.StatusBarView) bindings[1],
                (TextView) bindings[2]);
        // The root from slot 0 is not passed to the superclass and is kept here. Its layout tag is
        // cleared before setRootTag attaches this binding.
        final LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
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
