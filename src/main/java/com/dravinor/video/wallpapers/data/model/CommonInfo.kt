/*
 * Holds the settings read from the server's config JSON, each field bound by @SerializedName to
 * the key of its own name. Because the class has a no-argument constructor, Gson starts from these
 * initial values, so a key missing from the JSON leaves supportInter, supportNative and
 * supportNativeDetail true, the numbers at zero and the strings empty.
 */
package com.dravinor.video.wallpapers.data.model

import com.google.gson.annotations.SerializedName

/**
 * The app settings that the server's config JSON (key "commonInfo") sets.
 */
class CommonInfo {
    @SerializedName("activeServer")
    var activeServer: Boolean = false
    @SerializedName("supportInter")
    var supportInter: Boolean = true
    @SerializedName("waitingShowInter")
    var waitingShowInter: Long = 0
    @SerializedName("supportNative")
    var supportNative: Boolean = true
    @SerializedName("numberOfAdImpressions")
    var numberOfAdImpressions: Int = 0
    @SerializedName("nativeAdCount")
    var nativeAdCount: Long = 0
    @SerializedName("supportNativeDetail")
    var supportNativeDetail: Boolean = true
    @SerializedName("numberOfAdImpressionsDetail")
    var numberOfAdImpressionsDetail: Int = 0
    @SerializedName("nativeAdCountDetail")
    var nativeAdCountDetail: Long = 0
    @SerializedName("checkVideoStorage")
    var checkVideoStorage: String = ""
    @SerializedName("endpointMnt")
    var endpointMnt: String = ""
    @SerializedName("scenarioChangedWallpaper")
    var scenarioChangedWallpaper: String = ""
    @SerializedName("storageInterval")
    var storageInterval: Long = 0
    @SerializedName("hashTagCouple")
    var hashTagCouple: String = ""
    @SerializedName("bestHashTagNum")
    var bestHashTagNum: Int = 0
}
