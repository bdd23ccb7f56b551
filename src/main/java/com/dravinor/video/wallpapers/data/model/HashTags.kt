/*
 * A hashtag record read from JSON, with derived image paths. Negative ids mark special entries.
 * toUrl joins a base URL from FeedbackConfig with the minthumbnails, thumbnails or plain url path.
 */
package com.dravinor.video.wallpapers.data.model

import app.config.FeedbackConfig
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class HashTags(
        @SerializedName("id")
        var id: Long = -1,
        @SerializedName("hashtag")
        var hashtag: String? = null,
        @SerializedName("hashTag")
        var hashTag: String? = null,
        @SerializedName("name")
        var name: String? = null
) {
        @SerializedName("url")
        var url: String? = null

        @SerializedName("keyword")
        var keyword: String? = null

        /**
         * -1 is also the default id, so an entry with no id counts as top-down.
         */
        val isTopDown: Boolean
                get() {
                        return id == -1L
                }
        val isCouple: Boolean
               get() {
                        return id == -2L
                }
        val minThumbUrl: String?
                get() = url?.let { "minthumbnails/$it" }

        val thumbUrl: String?
                get() = url?.let { "thumbnails/$it" }

        /**
         * isMin takes precedence, and isThumb only counts when isMin is false; for example url
         * a.jpg with (false, true) gives wallpaperBaseUrl(false) plus thumbnails/a.jpg.
         */
        fun toUrl(isMin: Boolean = true, isThumb: Boolean = true) = FeedbackConfig.wallpaperBaseUrl(isMin) + if(isMin) minThumbUrl else if(isThumb) thumbUrl else url

        @Transient
        @JvmField var isHistory: Boolean = false

        override fun toString(): String = Gson().toJson(this)
}
