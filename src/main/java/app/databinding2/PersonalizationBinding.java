/*
 * Holds the six views of the personalization layout in final fields set by the constructor. It
 * also offers bind, which attaches a binding to a view already inflated from
 * fragment_personalization.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.custom.TabBarLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class PersonalizationBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ImageView backButton;
    public final TextView profileName;
    public final ImageView profilePic;
    public final TabBarLayout tabs;
    public final ViewPager viewPager;

    public PersonalizationBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ImageView backButton, TextView profileName, ImageView profilePic, TabBarLayout tabs, ViewPager viewPager) {
        super(obj, view, i);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.profileName = profileName;
        this.profilePic = profilePic;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    public static PersonalizationBinding bind(View view) {
        // The view must come from the fragment_personalization layout, and the cast assumes the
        // binding returned for that layout extends this class.
        return (PersonalizationBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_personalization);
    }
}
