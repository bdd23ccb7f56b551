/*
 * Base type for the main screen binding, holding the tab bar, four image buttons and a
 * BaseViewPager as public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MainBindingBase extends ViewDataBinding {
    public final ImageView homeButton;

    public final LinearLayout mainTabLayout;

    public final ImageView moreAppsButton;

    public final ImageView searchButton;

    public final ImageView userButton;

    public final com.dravinor.video.wallpapers.ui.custom.BaseViewPager viewPager;

    /**
     * Parameters follow alphabetical field order, not layout order. The subclass must pass its
     * casts in this exact sequence, because four of them are ImageView and a swap would still
     * compile.
     */
    public MainBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView homeButton,
                              LinearLayout mainTabLayout, ImageView moreAppsButton, ImageView searchButton,
                              ImageView userButton,
                              com.dravinor.video.wallpapers.ui.custom.BaseViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);this.homeButton = homeButton;this.mainTabLayout = mainTabLayout;this.moreAppsButton = moreAppsButton;this.searchButton = searchButton;this.userButton = userButton;this.viewPager = viewPager;}
}
