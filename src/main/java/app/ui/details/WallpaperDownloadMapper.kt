/*
 * Turns a wallpaper from an Rx stream into a Completable. It loads the full-size file through the
 * image cache and records its path on the model. In mode 101 it also saves the file to the gallery
 * and stores the downloaded flag in the database.
 */
package app.ui.details

import com.dravinor.video.wallpapers.data.model.WallpaperModel
import com.dravinor.video.wallpapers.ui.details.DetailViewModel
import io.reactivex.Completable
import io.reactivex.functions.Function
import app.cache.dao.SetWallpaperFlagCallable
import app.image.ImageCacheUtils
import app.storage.MediaStorage
import kotlin.math.abs

class WallpaperDownloadMapper<T, R>(
    val viewModel: DetailViewModel,
    val mode: Int
) : Function<Any, Completable> {
    override fun apply(wallpaper: Any): Completable {
        wallpaper as WallpaperModel
        val url = wallpaper.toUrl(false, false)
        val futureTarget = ImageCacheUtils.loadFile(url)
        // get blocks until the file is ready, so apply must run off the main thread.
        val file = futureTarget.get()
        wallpaper.pathCacheFull = file.path
        // Only this mode saves the file to the gallery and records the download
        return if (abs(mode) == 101) {
            // The check uses abs, so mode -101 takes this branch as well.
            val wallpaperDao = viewModel.database.wallpaperDao()

            val wp = wallpaperDao.getWallpaper(wallpaper.id)
            // Only the first download goes to the gallery; after that the flag prevents repeats.
            if (!wallpaper.hasDownloaded) {
                MediaStorage.saveToGallery(file, url)
            }
            wallpaper.hasDownloaded = true
            // A stored row only has its flag updated; a new wallpaper is inserted whole.
            if (wp != null) {
                Completable.fromCallable(
                    SetWallpaperFlagCallable(
                        wallpaperDao, wallpaper.hasDownloaded,
                        wallpaper.id
                    )
                )
            } else {
                wallpaperDao.insertWallpapersRx(wallpaper)
            }
        } else {
            Completable.complete()
        }
    }

}
