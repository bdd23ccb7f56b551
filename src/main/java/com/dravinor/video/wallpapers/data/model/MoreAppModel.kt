/*
 * A category entry for another app, with its own icon and images and URLs built from
 * FeedbackConfig.baseUrl.
 */
package com.dravinor.video.wallpapers.data.model

import app.databinding.remote.ApiConstants
import app.config.FeedbackConfig
import com.google.gson.annotations.SerializedName

class MoreAppModel : CategoryModel() {
    @SerializedName("icon")
    var icon: String? = null
    @SerializedName("images")
    var images : String? = null
    val thumbnail: String get() = FeedbackConfig.baseUrl + images
    /**
     * Ignores both flags and builds the path from id; for example id 7 gives baseUrl + moreapps/7/
     * + imageFileName + .jpg.
     */
    override fun toUrl(isMin: Boolean, isThumb: Boolean) = FeedbackConfig.baseUrl + "moreapps/" + "${id}/" + ApiConstants.imageFileName + ".jpg"
}
