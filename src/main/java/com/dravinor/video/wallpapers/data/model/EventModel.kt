/*
 * A Gson model that pairs an id with a list of notify events.
 */
package com.dravinor.video.wallpapers.data.model

import com.google.gson.annotations.SerializedName

class EventModel {
    @SerializedName("id")
    var id: String = ""

    /**
     * The JSON key events fills the property named data.
     */
    @SerializedName("events")
    var data: List<NotifyModel> = ArrayList()
}
