/*
 * Runs two Room DAO callables for one wallpaper id in sequence, as a suspend function that takes a
 * coroutine scope.
 */
package app.wallpaper.delete

import androidx.room.CoroutinesRoom
import app.cache.dao.SetWallpaperFlagReturnCallable as DeleteFilesTransaction
import app.cache.dao.SetWallpaperFlagAltReturnCallable as DeleteRowTransaction
import com.dravinor.video.wallpapers.data.model.WallpaperModel
import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel
import kotlinx.coroutines.CoroutineScope

class DeleteWallpaperSuspend(
    private val viewModel: ListWallpaperViewModel,
    private val wallpaper: WallpaperModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.database.wallpaperDao().run {
            CoroutinesRoom.execute(database, true, DeleteFilesTransaction(this, false, wallpaper.id))
        }

        viewModel.database.wallpaperDao().run {
            // Starts only after the first execute has returned, and runs in its own transaction,
            // so a failure here leaves the first call's changes committed.
            CoroutinesRoom.execute(database, true, DeleteRowTransaction(this, false, wallpaper.id))
        }
    }

}
