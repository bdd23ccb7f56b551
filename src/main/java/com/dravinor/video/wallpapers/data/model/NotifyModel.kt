/*
 * Holds a notice's name and description, read from JSON keys of the same names.
 */
package com.dravinor.video.wallpapers.data.model

import com.google.gson.annotations.SerializedName

class NotifyModel {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("description")
    var description: String? = null
}
