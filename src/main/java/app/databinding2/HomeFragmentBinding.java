/*
 * Holds the five views of the home layout in final fields that are set once in the constructor. A
 * subclass collects the views from the inflated layout and passes them here. The int is forwarded
 * to ViewDataBinding as the count of locally observed fields, which the shown subclass sets to 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.ui.custom.BaseViewPager;
import com.dravinor.video.wallpapers.ui.custom.StatusBarView;
import com.dravinor.video.wallpapers.ui.custom.TabBarLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    public final FrameLayout fragmentLayout;
    public final ConstraintLayout rootLayout;
    public final StatusBarView statusBarView;
    public final TabBarLayout tabBarLayout;
    public final BaseViewPager viewPager;

    /**
     * Parameter order differs from field order: the ConstraintLayout comes first and the root
     * FrameLayout fourth, so callers must pass views in this order.
     */
    public HomeFragmentBinding(Object obj, View view, int i, ConstraintLayout rootLayout, TabBarLayout tabBarLayout, BaseViewPager viewPager, FrameLayout fragmentLayout, StatusBarView statusBarView) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.tabBarLayout = tabBarLayout;
        this.viewPager = viewPager;
        this.fragmentLayout = fragmentLayout;
        this.statusBarView = statusBarView;
    }
}
