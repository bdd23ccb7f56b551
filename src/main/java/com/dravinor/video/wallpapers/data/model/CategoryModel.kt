package com.dravinor.video.wallpapers.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A wallpaper category; its url is the cover wallpaper's. The live (video) category has
 * VIDEO_CATEGORY_ID.
 */
open class CategoryModel @JvmOverloads constructor(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null
) : Serializable {
    @SerializedName("url")
    var url: String? = null

    /**
     * Only the exact id "video" marks the live category, and a null id is not video.
     */
    val isVideo: Boolean
        get() = id == VIDEO_CATEGORY_ID

    /**
     * This goes through the cover wallpaper, so a ".mp4" cover gives its ".jpg" still.
     */
    open fun toUrl(isMin: Boolean = true, isThumb: Boolean = true): String = toWallpaperModel().toUrl(isMin, isThumb)

    /** The cover as a wallpaper; it has no id of its own, so its url stands for it. */
    fun toWallpaperModel(): WallpaperModel = WallpaperModel().also {
        // A null cover url gives an empty id.
        it.id = url ?: ""
        it.name = name
        it.url = url
    }

    companion object {
        const val VIDEO_CATEGORY_ID = "video"
    }
}
