/*
 * Base type for a settings-style screen binding that stores thirteen views as public final fields,
 * from a status bar and title through the option blocks to a ProgressBar and an apps RecyclerView.
 * The constructor calls ViewDataBinding first, then assigns each argument to the field of the same
 * name.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBindingBase extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView appsRecyclerView;

    public final TextView coupleWallText;

    public final LinearLayout localImageBlock;

    public final TextView notificationSoundTitle;

    public final LinearLayout optionsMenu;

    public final TextView otherAppTitle;

    public final LinearLayout personalBlock;

    public final ProgressBar progressBar;

    public final LinearLayout requestWallpaperBlock;

    /**
     * Filled from the rqWallpaperTv id in FragmentSuggestedAppBinding.
     */
    public final TextView rqWallpaperText;

    public final LinearLayout settingsBlock;

    public final com.dravinor.video.wallpapers.ui.custom.StatusBarView statusBar;

    public final TextView titleText;

    /**
     * Parameters run in alphabetical field order. Several share a type (five LinearLayout, five
     * TextView), so the subclass's argument order is the only thing tying each view to its field,
     * and a swap would still compile.
     */
    public SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  androidx.recyclerview.widget.RecyclerView appsRecyclerView, TextView coupleWallText,
                                  LinearLayout localImageBlock, TextView notificationSoundTitle,
                                  LinearLayout optionsMenu, TextView otherAppTitle, LinearLayout personalBlock,
                                  ProgressBar progressBar, LinearLayout requestWallpaperBlock,
                                  TextView rqWallpaperText, LinearLayout settingsBlock,
                                  com.dravinor.video.wallpapers.ui.custom.StatusBarView statusBar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);this.appsRecyclerView = appsRecyclerView;this.coupleWallText = coupleWallText;this.localImageBlock = localImageBlock;this.notificationSoundTitle = notificationSoundTitle;this.optionsMenu = optionsMenu;this.otherAppTitle = otherAppTitle;this.personalBlock = personalBlock;this.progressBar = progressBar;this.requestWallpaperBlock = requestWallpaperBlock;this.rqWallpaperText = rqWallpaperText;this.settingsBlock = settingsBlock;this.statusBar = statusBar;this.titleText = titleText;}
}
