/*
 * Wraps the list under key serverInfo; it stays empty, not null, when the key is absent.
 */
package com.dravinor.video.wallpapers.data.model

import com.google.gson.annotations.SerializedName

class ServerInfoModel {
    @SerializedName("serverInfo")
    var serverInfo: List<ListWallpapersModel> = emptyList()
}
