/*
 * Holds the settings screen's views in final fields: status bar, app bar with collapsing toolbar,
 * back button and title, the contact, notification, reset and policy rows, and the notification
 * switch. FragmentSettingsBinding maps the views from the layout and passes them to the
 * constructor. The constructor sets each field once, after the ViewDataBinding base constructor
 * runs.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.ui.custom.StatusBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingsBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final ImageButton backButton;

    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Typed as LinearLayout, like policyItem and resetBlock, so these rows are plain containers
     * rather than button widgets.
     */
    public final LinearLayout contactButton;

    public final SwitchMaterial notificationSwitch;

    /**
     * The row that contains notificationSwitch. Both are kept, so the row and the switch can be
     * reached separately.
     */
    public final LinearLayout notificationSwitchBlock;

    public final LinearLayout policyItem;

    public final LinearLayout resetBlock;

    public final StatusBarView statusBar;

    public final TextView titleText;

    public SettingsBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final AppBarLayout appBar,
            final ImageButton backButton,
            final CollapsingToolbarLayout collapsingToolbar,
            final LinearLayout contactButton,
            final SwitchMaterial notificationSwitch,
            final LinearLayout notificationSwitchBlock,
            final LinearLayout policyItem,
            final LinearLayout resetBlock,
            final StatusBarView statusBar,
            final TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.collapsingToolbar = collapsingToolbar;
        this.contactButton = contactButton;
        this.notificationSwitch = notificationSwitch;
        this.notificationSwitchBlock = notificationSwitchBlock;
        this.policyItem = policyItem;
        this.resetBlock = resetBlock;
        this.statusBar = statusBar;
        this.titleText = titleText;
    }
}
