/*
 * Holds three nullable strings read by Gson from keys fullStorage, lang and storageOrigin; each
 * stays null when its key is absent.
 */
package com.dravinor.video.wallpapers.data.model

import com.google.gson.annotations.SerializedName

class OriginStorage {
    @SerializedName("fullStorage")
    var fullStorage: String? = null
    @SerializedName("lang")
    var lang: String? = null
    @SerializedName("storageOrigin")
    var storageOrigin: String? = null
}
