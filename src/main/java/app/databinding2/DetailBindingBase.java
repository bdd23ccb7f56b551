/*
 * Base type for the detail screen binding that holds fifteen view references as public final
 * fields. A subclass locates the views and passes them to the constructor, which lets
 * ViewDataBinding record the root and local field count and then stores each argument in the field
 * of the same name.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DetailBindingBase extends ViewDataBinding {
    public final ConstraintLayout actionsLayout;

    public final ImageButton backButton;

    /**
     * Typed as plain View, like favoriteButton, so any view class in the layout fits; callers must
     * cast to reach subclass methods.
     */
    public final View backgroundView;

    public final FrameLayout containerTop;

    /**
     * In FragmentDetailBinding this is the layout root, taken from slot 0 of the mapped array.
     */
    public final FrameLayout rootView;

    public final MaterialButton downloadButton;

    public final View favoriteButton;

    public final ImageView heartImageView;

    public final ImageView iconRewardedAd;

    public final ShapeableImageView imageViewAnimation;

    public final FrameLayout previewLayout;

    public final ImageView screenSwitch;

    public final ImageView shareButton;

    public final TextView titleText;

    public final ViewPager viewPager;

    /**
     * The argument order must match the subclass call exactly. Several parameters share a type
     * (four ImageView, three FrameLayout, two View), so a swap would still compile.
     */
    public DetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout actionsLayout, ImageButton backButton, View backgroundView,
                                FrameLayout containerTop, FrameLayout rootView, MaterialButton downloadButton,
                                View favoriteButton, ImageView heartImageView, ImageView iconRewardedAd,
                                ShapeableImageView imageViewAnimation, FrameLayout previewLayout,
                                ImageView screenSwitch, ImageView shareButton, TextView titleText,
                                ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);this.actionsLayout = actionsLayout;this.backButton = backButton;this.backgroundView = backgroundView;this.containerTop = containerTop;this.rootView = rootView;this.downloadButton = downloadButton;this.favoriteButton = favoriteButton;this.heartImageView = heartImageView;this.iconRewardedAd = iconRewardedAd;this.imageViewAnimation = imageViewAnimation;this.previewLayout = previewLayout;this.screenSwitch = screenSwitch;this.shareButton = shareButton;this.titleText = titleText;this.viewPager = viewPager;}
}
