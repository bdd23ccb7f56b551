package com.dravinor.video.wallpapers.data.model

import com.google.android.gms.ads.nativead.NativeAd

/**
 * A loaded native ad, when it was loaded, and how often it has been shown.
 */
class AdsModel(val ads: NativeAd, val time: Long) {
    /**
     * The constructor does not set this; it starts at 0 for each loaded ad.
     */
    var count: Int = 0
}
