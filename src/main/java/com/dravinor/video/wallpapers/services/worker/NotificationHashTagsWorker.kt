/*
 * Reads the best hashtags from the database when the work is subscribed, and loads their images
 * through ResponseLoader. It takes the first image missing from the used-wallpaper table, records
 * it there, and posts it as a notification with the image attached. Every error ends as success,
 * so this work is never retried.
 */
package com.dravinor.video.wallpapers.services.worker

import android.content.Context
import android.os.Bundle
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.config.AppConfig
import app.config.FeedbackConfig
import app.image.ImageCacheUtils
import app.notification.WorkerNotifier
import app.notification.push.NotificationHashTagsFallbackMapper
import app.settings.store.LocalStorage
import com.dravinor.video.wallpapers.R
import com.dravinor.video.wallpapers.data.api.ResponseModel
import com.dravinor.video.wallpapers.data.model.WallpaperModel
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase
import com.google.gson.Gson
import d.a.a.a.network.api.FeedbackRepository
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Reminds the user of the hashtags they like best: the first image of those hashtags not offered
 * before is posted as a notification.
 */
class NotificationHashTagsWorker(private val storage: LocalStorage, @JvmField val api: FeedbackRepository, private val database: AppDatabase, context: Context, workerParams: WorkerParameters) : RxWorker(context, workerParams) {

    /**
     * Images of the best hashtags ("none": of the gender list); an empty answer falls back to the
     * gender list. 7200000 ms is the two-hour cache lifetime.
     */
    class ResponseLoader(@JvmField val worker: NotificationHashTagsWorker) : Function<String, Single<ResponseModel<WallpaperModel>>> {
        /**
         * Covers the cast of the generic fallback mapper to the chain's function type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun apply(tags: String): Single<ResponseModel<WallpaperModel>> {
            // The gender-wide list is both the "none" source and the fallback URL.
            val allUrl = FeedbackConfig.allWallpapersUrl(worker.storage.getGender())
            // No fallback is attached here, since this already is the gender list.
            if (tags == "none") return worker.api.fetchExpiredWallpaper(allUrl, 7200000L)
            val ids = FeedbackConfig.getWallpaperIds(tags, worker.storage.getGender(), 1, true, true)
            // The fallback mapper is given the gender URL and the same two-hour lifetime, so it
            // can reload from the gender list.
            return worker.api.fetchExpiredWallpaper(ids, 7200000L)
                .flatMap(NotificationHashTagsFallbackMapper<Any, Any>(this, allUrl, 7200000L)
                        as Function<ResponseModel<WallpaperModel>, Single<ResponseModel<WallpaperModel>>>)
        }
    }

    override fun createWork(): Single<Result> {
        // fromCallable defers the database read until RxWorker subscribes, so it runs off the main
        // thread.
        return Single.fromCallable {
            FeedbackConfig.init(storage)
            // bestHashTagNum caps how many hashtags are asked for.
            database.hashTagDao().getBestHashTags(true, AppConfig.config.bestHashTagNum)
        }
                .flatMap(ResponseLoader(this))
                .map { response ->
                    val used = database.usedWallpaperDao()
                    // Recorded as used, so the next reminder offers another image.
                    response.data.firstOrNull { used.getById(it.id) == null }?.let { wallpaper ->
                        used.insert(wallpaper)
                        val bundle = Bundle().also {
                            it.putString("TITLE", applicationContext.getString(R.string.hashtags_notification_title))
                            it.putString("MESSAGE", applicationContext.getString(R.string.hashtags_notification_description))
                            // The chosen wallpaper travels in the notification as JSON.
                            it.putString("DATA", Gson().toJson(wallpaper))
                            it.putString("ACTION", "NotificationHashTagsWorker")
                        }
                        // The image is loaded synchronously before the notification is shown.
                        WorkerNotifier.show(bundle, ImageCacheUtils.ImageLoader.load(wallpaper.toUrl(false, true), null))
                    }
                    // Also success when every image was already used; then nothing is shown.
                    Result.success()
                }
                .onErrorReturnItem(Result.success())
    }
}
