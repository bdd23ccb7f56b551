/*
 * Binds one loaded native ad into the ad card layout. Each asset view in the binding is registered
 * with the NativeAdView, then filled from the ad or hidden when the ad lacks that asset, and the
 * ad itself is attached last. WallpaperAdapter creates this holder for its ad view type and calls
 * bind with its current ad.
 */
package app.ui.wallpaper.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.databinding2.NativeAdUnifiedBinding
import app.adapter.BindingListAdapter.BaseViewHolder
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dravinor.video.wallpapers.utils.setGone as setHidden
import com.dravinor.video.wallpapers.utils.setInvisible as setHiddenInvisible

class NativeAdViewHolder (bd: NativeAdUnifiedBinding) :
    BaseViewHolder<NativeAd, NativeAdUnifiedBinding>(bd) {

    override fun bind(data: NativeAd) {
        val adView: NativeAdView = dataBinding.nativeAdView
        adView.mediaView = dataBinding.mediaView
        adView.headlineView = dataBinding.headlineText
        adView.callToActionView = dataBinding.callToActionButton
        adView.iconView = dataBinding.appIcon
        (adView.headlineView as? TextView)?.text = data.headline
        // A missing call to action collapses the button. A present one is shown again explicitly,
        // because a recycled holder may have hidden it for an earlier ad.
        if (data.callToAction == null) adView.callToActionView.setHidden(true)
        else {
            adView.callToActionView.setHidden(false)
            (adView.callToActionView as Button).text = data.callToAction
        }
        if (data.icon == null) {
            adView.iconView.setHidden(true)
        } else {
            (adView.iconView as? ImageView)?.setImageDrawable(data.icon.drawable)
            adView.iconView.setHidden(false)
        }
        adView.starRatingView = dataBinding.starsRating
        adView.advertiserView = dataBinding.advertiserText
        if (data.starRating == null) adView.starRatingView.visibility = View.GONE
        else {
            (adView.starRatingView as RatingBar).rating = data.starRating!!.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }
        // The advertiser line is made invisible rather than gone, so it keeps its space in the
        // card while the icon and rating collapse.
        if (data.advertiser == null) adView.advertiserView.setHiddenInvisible(true)
        else {
            (adView.advertiserView as TextView).text = data.advertiser
            adView.advertiserView.setHiddenInvisible(false)
        }


        // Set only after every asset view is registered and filled, so the ad view knows all its
        // assets when the ad arrives.
        adView.setNativeAd(data)
        dataBinding.mediaView.minimumHeight = if (data.mediaContent.hasVideoContent()) 120 else 100
    }

}
