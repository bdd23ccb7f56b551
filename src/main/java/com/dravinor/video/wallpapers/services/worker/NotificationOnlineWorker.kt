/*
 * Shows the first notification stored by DownloadNotificationDataWorker, looking up an image for
 * its hashtag. The list is split into the head being shown and the rest. Both are held in
 * Ref.ObjectRef boxes shared by the success mapper and the error fallback, so either path can
 * store the rest through notifyList.
 */
package com.dravinor.video.wallpapers.services.worker

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.config.FeedbackConfig
import app.notification.push.NotificationFunction
import app.notification.push.NotificationOnlineFallback
import app.notification.push.NotifyModelListToken
import app.settings.store.LocalStorage
import com.dravinor.video.wallpapers.data.model.NotifyModel
import com.google.gson.Gson
import d.a.a.a.network.api.FeedbackRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/**
 * Shows the next stored notification (DownloadNotificationDataWorker stores them) with an image of
 * its hashtag; the rest of the list stays stored for the next run.
 */
class NotificationOnlineWorker(private val storage: LocalStorage, private val api: FeedbackRepository, context: Context, workerParams: WorkerParameters) : RxWorker(context, workerParams) {
    companion object {
        /**
         * Also written by DownloadNotificationDataWorker; both workers share this one key.
         */
        const val NOTIFICATIONS_KEY = "notify_online"

        /** Stores the notifications still to show. */
        @JvmStatic
        fun notifyList(worker: NotificationOnlineWorker, list: List<NotifyModel>) {
            // Overwrites the stored list; an empty list stores "[]".
            worker.storage.putString(NOTIFICATIONS_KEY, Gson().toJson(list))
        }
    }

    /**
     * Gives the mapping helpers access to this worker.
     */
    class Loader(@JvmField val ref: NotificationOnlineWorker)

    /** The hashtag of the notification being shown (its description). */
    var tag: String = ""

    @Suppress("UNCHECKED_CAST")
    override fun createWork(): Single<Result> {
        FeedbackConfig.init(storage)
        // With nothing stored the run ends as success without a request.
        val json = storage.getValue(NOTIFICATIONS_KEY) ?: return Single.just(Result.success())
        val notifications = Gson().fromJson<List<NotifyModel>>(json, NotifyModelListToken().type)
        if (notifications.isEmpty()) return Single.just(Result.success())
        // E.g. a stored [a, b, c] gives notifyRef = a and listRef = [b, c].
        val notifyRef = Ref.ObjectRef<NotifyModel>().also { it.element = notifications[0] }
        val listRef = Ref.ObjectRef<List<NotifyModel>>().also { it.element = notifications.drop(1) }
        // A null description becomes "", which is still used for the request.
        tag = notifyRef.element.description ?: ""
        // Same two-hour cache lifetime (7200000 ms) as the hashtag worker.
        return api.fetchExpiredWallpaper(FeedbackConfig.getWallpaperIds(tag, storage.getGender(), 1, true, true), 7200000L)
                .map(NotificationFunction(Loader(this), notifyRef, listRef))
                .onErrorReturn(NotificationOnlineFallback<Any, Any>(Loader(this), listRef) as Function<Throwable, Result>)
    }
}
