/*
 * Holds the views of a full-screen native ad in final fields: status bar, app icon, headline,
 * advertiser, stars, body text, media view, call-to-action button, two barriers, the NativeAdView
 * and the ConstraintLayout root. inflate creates the layout from R.layout.native_ad_unified_detail
 * without a parent, leaving the caller to attach the root of the returned binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.custom.StatusBarView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

public abstract class NativeAdDetailBinding extends ViewDataBinding {

    public final TextView advertiserText;

    public final ImageView appIcon;

    public final MaterialButton callToActionButton;

    public final TextView headlineText;

    public final MediaView mediaView;

    public final RatingBar starsRating;

    public final TextView bodyText;

    public final Barrier barrier;

    public final Barrier secondBarrier;

    /**
     * The root of the layout. NativeAdUnifiedDetailBinding fills it from slot 0 and clears its
     * tag.
     */
    public final ConstraintLayout rootLayout;

    public final NativeAdView nativeAdView;

    public final StatusBarView statusBar;

    /**
     * Forwards the local field count to ViewDataBinding. NativeAdUnifiedDetailBinding passes 0
     * because the layout observes nothing.
     */
    public NativeAdDetailBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final TextView advertiserText,
            final ImageView appIcon,
            final MaterialButton callToActionButton,
            final TextView headlineText,
            final MediaView mediaView,
            final RatingBar starsRating,
            final TextView bodyText,
            final Barrier barrier,
            final Barrier secondBarrier,
            final ConstraintLayout rootLayout,
            final NativeAdView nativeAdView,
            final StatusBarView statusBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertiserText = advertiserText;
        this.appIcon = appIcon;
        this.callToActionButton = callToActionButton;
        this.headlineText = headlineText;
        this.mediaView = mediaView;
        this.starsRating = starsRating;
        this.bodyText = bodyText;
        this.barrier = barrier;
        this.secondBarrier = secondBarrier;
        this.rootLayout = rootLayout;
        this.nativeAdView = nativeAdView;
        this.statusBar = statusBar;
    }

    /**
     * Passes a null parent with attachToRoot false, so the root's own layout parameters from the
     * XML are not applied until the caller adds it to a container.
     */
    public static NativeAdDetailBinding inflate(final LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.native_ad_unified_detail, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
