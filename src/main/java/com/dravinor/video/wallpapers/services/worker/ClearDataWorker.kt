/*
 * A WorkManager job that deletes stored media files and then every cached row, using the database
 * passed to its constructor.
 */
package com.dravinor.video.wallpapers.services.worker

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.Worker
import app.storage.MediaStorage
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase

class ClearDataWorker(
    val database: AppDatabase,
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {
    override fun doWork(): Result {
        try {
            // If clearing files throws, the next line is skipped and the cache rows stay.
            MediaStorage.clearRootDir()
            database.getCacheDao().deleteAll()
        } catch (e: Exception) {
            // Failures are ignored; the work always reports success.
        }

        return Result.success()
    }
}
