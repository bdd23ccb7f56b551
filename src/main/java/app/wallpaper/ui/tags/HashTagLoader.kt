/*
 * Picks the wallpaper list for the current region from a file unzipped out of a raw resource. It
 * falls back to the default region's entry. It returns an empty list when the server is inactive
 * or the file is missing.
 */
package app.wallpaper.ui.tags

import app.config.AppConfig
import app.remote.parse
import app.storage.MediaStorage as FileUtils
import com.dravinor.video.wallpapers.App
import com.dravinor.video.wallpapers.R
import com.dravinor.video.wallpapers.data.model.WallpaperModel
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import java.util.concurrent.Callable

object HashTagLoader : Callable<List<WallpaperModel>> {

    override fun call(): List<WallpaperModel> {
        var collections: List<WallpaperModel> = ArrayList()
        if (!AppConfig.config.activeServer) return collections

        // Locale.ENGLISH keeps case mapping independent of the device locale.
        val code = AppConfig.region.uppercase(Locale.ENGLISH)

        val file = File(
            FileUtils.unzipTo(App.instance.resources.openRawResource(R.raw.data), "data"),
            "walltopdown.d"
        )
        val lines = if (!file.exists()) {
            emptyList()
        } else {
            FileInputStream(file).bufferedReader().use { it.readLines() }
        }

        // The default entry is only a fallback; an entry for the current region wins
        for (line in lines) {
            when {
                // Scanning goes on after a default line, so a later default line replaces an
                // earlier one. The first line starting with the region code returns at once.
                line.startsWith(AppConfig.defaultRegion) ->
                    collections = parse(line.replace("${AppConfig.defaultRegion}:", ""))
                line.startsWith(code) -> return parse(line.replace("$code:", ""))
            }
        }

        return collections
    }


}
