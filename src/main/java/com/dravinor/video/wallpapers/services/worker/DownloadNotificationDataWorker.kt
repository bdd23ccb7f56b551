/*
 * Fetches the hashtag list for the stored gender and turns each entry with a hashtag into a
 * NotifyModel. The list is saved as JSON under NotificationOnlineWorker.NOTIFICATIONS_KEY,
 * replacing whatever was stored. Any exception asks WorkManager to retry.
 */
package com.dravinor.video.wallpapers.services.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.config.FeedbackConfig
import app.settings.store.LocalStorage
import com.dravinor.video.wallpapers.data.model.NotifyModel
import com.google.gson.Gson
import d.a.a.a.network.api.FeedbackRepository

/**
 * Downloads the notifications NotificationOnlineWorker shows: one per hashtag from the server,
 * its name as the title and the hashtag as the text.
 */
class DownloadNotificationDataWorker(private val storage: LocalStorage, private val api: FeedbackRepository, context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // Must run before the hashtag URL is built from FeedbackConfig.
        FeedbackConfig.init(storage)
        return try {
            // blockingGet waits on the worker's background thread, and a network error lands in
            // the catch below.
            val hashTags = api.fetchHashTags(FeedbackConfig.withGender(FeedbackConfig.hashTagsUrl, storage.getGender()))
                    .blockingGet().data
            // Entries with a null or empty hashtag are dropped. An answer with none left stores
            // "[]", which NotificationOnlineWorker treats as nothing to show.
            val notifications = hashTags.filter { !it.hashtag.isNullOrEmpty() }.map {
                NotifyModel().apply {
                    name = it.name
                    description = it.hashtag
                }
            }
            storage.putString(NotificationOnlineWorker.NOTIFICATIONS_KEY, Gson().toJson(notifications))
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
