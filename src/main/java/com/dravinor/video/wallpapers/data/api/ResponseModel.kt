package com.dravinor.video.wallpapers.data.api

import com.google.gson.annotations.SerializedName

/**
 * One page of a server list; hasNext tells whether another page follows.
 */
class ResponseModel<T> @JvmOverloads constructor(
    @SerializedName("data")
    var data: MutableList<T> = ArrayList()
) {
    /**
     * When the key is absent from the JSON this stays false, so no further page is asked for.
     */
    @SerializedName("hasNext")
    var hasNext: Boolean = false
}
