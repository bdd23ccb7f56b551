/*
 * Fills a native ad layout from an AdsModel. Each asset view is registered on the ad view,
 * optional assets missing from the ad are hidden, and the ad itself is set last.
 */
package app.ui.details

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.databinding2.NativeAdDetailBinding
import com.dravinor.video.wallpapers.utils.setGone
import com.dravinor.video.wallpapers.data.model.AdsModel

class AdViewHolder(val dataBinding: NativeAdDetailBinding) : DetailViewHolder(dataBinding) {

    fun bindAd(adsModel: AdsModel) {
        // Counts how many times this ad has been bound.
        adsModel.count++
        adsModel.ads.let { nativeAd ->
            dataBinding.nativeAdView.apply {
                // The asset views are registered on the ad view before setNativeAd, so they are
                // linked to the ad when it is set.
                mediaView = dataBinding.mediaView
                headlineView = dataBinding.headlineText
                callToActionView = dataBinding.callToActionButton
                iconView = dataBinding.appIcon
                (headlineView as TextView).text = nativeAd.headline
                starRatingView = dataBinding.starsRating
                advertiserView = dataBinding.advertiserText

                // For each optional asset, a null value hides the view; otherwise the view is
                // shown with the value. This keeps a recycled holder from showing a previous ad's
                // content.
                if (nativeAd.callToAction == null) {
                    callToActionView.visibility = View.GONE
                } else {
                    callToActionView.visibility = View.VISIBLE
                    (callToActionView as Button).text = nativeAd.callToAction
                }
                if (nativeAd.icon == null) {
                    iconView.visibility = View.GONE
                } else {
                    (iconView as ImageView).setImageDrawable(
                        nativeAd.icon?.drawable
                    )
                    iconView.visibility = View.VISIBLE
                }
                if (nativeAd.starRating == null) {
                    starRatingView.visibility = View.GONE
                } else {
                    (starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                    starRatingView.visibility = View.VISIBLE
                }
                advertiserView.setGone(nativeAd.advertiser == null)
                (advertiserView as TextView).text = nativeAd.advertiser
                // Set last, once every asset view holds its content.
                setNativeAd(nativeAd)
            }
        }
    }

}
