package com.dravinor.video.wallpapers.services.worker

import android.app.WallpaperManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.settings.store.LocalStorage
import app.storage.MediaStorage
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase

/**
 * With auto change on, sets the next image of the playlist folder as the wallpaper and moves the
 * playlist index on; it starts over after the last one.
 */
class PeriodicWallpaperChangeWorker(private val storage: LocalStorage, private val database: AppDatabase, context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        if (!storage.isAutoChange()) return Result.success()
        // Only regular files count, sorted by name so the order stays stable between runs.
        val files = MediaStorage.getPlaylistFile("").parentFile?.listFiles()
            ?.filter { it.isFile }?.sortedBy { it.name }
        if (files.isNullOrEmpty()) return Result.success()
        // The modulo keeps a stale index in range. For example, a stored 7 with 5 files picks
        // index 2.
        val index = storage.getCurrentPlaylistIndex() % files.size
        return try {
            files[index].inputStream().use { WallpaperManager.getInstance(applicationContext).setStream(it) }
            // The index moves on only after setStream succeeds, so a failure retries the same
            // image.
            storage.setCurrentPlaylistIndex(index + 1)
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
