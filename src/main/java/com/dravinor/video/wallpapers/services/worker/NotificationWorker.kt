/*
 * Posts a fixed reminder with no image, taking its title and message from string resources, only
 * when isOnNotify is true. It always returns success, so with notifications off the run just ends.
 */
package com.dravinor.video.wallpapers.services.worker

import android.content.Context
import android.os.Bundle
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.notification.WorkerNotifier
import app.settings.store.LocalStorage
import com.dravinor.video.wallpapers.R

/**
 * A plain reminder to come back to the app, posted only while notifications are switched on.
 */
class NotificationWorker(private val storage: LocalStorage, context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        if (storage.isOnNotify()) {
            val bundle = Bundle().also {
                it.putString("TITLE", applicationContext.getString(R.string.unused_notification_title))
                it.putString("MESSAGE", applicationContext.getString(R.string.unused_notification_description))
                // ACTION marks which worker posted the notification.
                it.putString("ACTION", "NotificationWorker")
            }
            // null means the notification has no image.
            WorkerNotifier.show(bundle, null)
        }
        return Result.success()
    }
}
