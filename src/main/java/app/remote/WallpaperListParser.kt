package app.remote

import app.ui.details.WallpaperListToken
import com.dravinor.video.wallpapers.data.model.WallpaperModel
import com.google.gson.Gson

/** A JSON array of wallpapers, as a region line of the bundled top-download file holds it. */
fun parse(json: String): List<WallpaperModel> =
    Gson().fromJson<List<WallpaperModel>>(json, WallpaperListToken().type) ?: emptyList()
