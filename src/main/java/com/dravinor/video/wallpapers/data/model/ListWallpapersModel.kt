/*
 * One page of wallpapers from JSON, with its page id and country.
 */
package com.dravinor.video.wallpapers.data.model

import com.google.gson.annotations.SerializedName

class ListWallpapersModel  {
    @SerializedName("pageId")
    var pageId: String? = null
    @SerializedName("wallpapers")
    var wallpapers: List<WallpaperModel> = emptyList()
    @SerializedName("country")
    var country: String? = null
}
