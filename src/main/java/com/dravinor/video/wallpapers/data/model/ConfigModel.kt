/*
 * Holds the app configuration parsed from JSON; newInstance builds it with Gson.
 */
package com.dravinor.video.wallpapers.data.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class ConfigModel {
    @SerializedName("commonInfo")
    var commonInfo : CommonInfo? = null


    companion object {
        /**
         * Only the commonInfo key maps to a field, so Gson skips any other keys.
         */
        fun newInstance(json: String): ConfigModel {
            return Gson().fromJson(json, ConfigModel::class.java)
        }
    }
}
