/*
 * Holds the views of a native ad card in final fields: headline, advertiser, app icon and icon
 * text, star rating, media view, call-to-action button, two constraint barriers, the NativeAdView
 * and the CardView root. inflate builds the card from R.layout.native_ad_unified with the
 * library's default binding component and returns the binding the library creates for that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class NativeAdBinding extends ViewDataBinding {

    public final TextView advertiserText;

    public final ImageView appIcon;

    public final MaterialButton callToActionButton;

    public final TextView headlineText;

    public final MediaView mediaView;

    public final RatingBar starsRating;

    public final Barrier topBarrier;

    public final Barrier bottomBarrier;

    public final TextView iconText;

    /**
     * The ad container inside the card. cardRoot, filled by NativeAdUnifiedBinding from slot 0, is
     * the outermost view.
     */
    public final NativeAdView nativeAdView;

    public final CardView cardRoot;

    /**
     * Sends the local field count to ViewDataBinding before storing the views.
     * NativeAdUnifiedBinding passes 0 because it observes nothing.
     */
    public NativeAdBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final TextView advertiserText,
            final ImageView appIcon,
            final MaterialButton callToActionButton,
            final TextView headlineText,
            final MediaView mediaView,
            final RatingBar starsRating,
            final Barrier topBarrier,
            final Barrier bottomBarrier,
            final TextView iconText,
            final NativeAdView nativeAdView,
            final CardView cardRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertiserText = advertiserText;
        this.appIcon = appIcon;
        this.callToActionButton = callToActionButton;
        this.headlineText = headlineText;
        this.mediaView = mediaView;
        this.starsRating = starsRating;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.iconText = iconText;
        this.nativeAdView = nativeAdView;
        this.cardRoot = cardRoot;
    }

    /**
     * With attachToRoot true, the card is added to root at once; with false, root only supplies
     * layout parameters. The cast of the result depends on the layout being bound to a
     * NativeAdBinding subclass.
     */
    public static NativeAdBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.native_ad_unified, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
