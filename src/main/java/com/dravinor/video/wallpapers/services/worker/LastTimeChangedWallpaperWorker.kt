/*
 * Runs in WorkManager to pick one wallpaper not yet recorded as used, record it, and show a
 * notification for it only while the app is not in the foreground. After each run it moves a
 * stored scenario step forward and enqueues itself again. The scenario comes from a config string
 * of ";"-separated scenes, each a comma-separated list of hour delays, chosen by the scene and
 * step indexes that createWork reads from storage. The next run time is shifted away from the
 * 22:00 to 07:59 hours. The chain ends in success either way.
 */
package com.dravinor.video.wallpapers.services.worker

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.image.ImageCacheUtils
import app.notification.WorkerNotifier
import app.settings.store.LocalStorage
import d.a.a.a.network.api.FeedbackRepository
import app.config.AppConfig
import app.config.FeedbackConfig
import com.dravinor.video.wallpapers.App
import com.dravinor.video.wallpapers.R
import com.dravinor.video.wallpapers.data.api.ResponseModel
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase
import com.google.gson.Gson
import io.reactivex.Single
import java.util.Calendar
import java.util.concurrent.TimeUnit

class LastTimeChangedWallpaperWorker(private val storage: LocalStorage, private val api: FeedbackRepository, private val database: AppDatabase, context: Context, workerParams: WorkerParameters) : RxWorker(context, workerParams){
    companion object{
        /**
         * Uses the worker's sceneIndex and stepIndex, so createWork must have loaded them first.
         * Any exception, such as a missing scene or an entry that is not a number, is swallowed,
         * and then no next run is enqueued.
         */
        fun updateAndReschedule(worker: LastTimeChangedWallpaperWorker) {
            try {
                val hours = AppConfig.config.scenarioChangedWallpaper
                        .split(";")[worker.sceneIndex]
                        .split(",")


                // The step advances by one until it reaches the last entry, then stays there. For
                // "24,72,168", step 0 becomes 1 and waits 72 hours, while step 2 stays 2 and
                // repeats 168 hours.
                val index = if (worker.stepIndex < hours.size - 1) {
                    worker.stepIndex + 1
                } else {
                    worker.stepIndex
                }
                worker.storage.setScenarioStep(index)
                val time = hours[index]
                // The new step is stored before the delay is parsed, so a bad entry still advances
                // the step.
                scheduleNotification(time.toInt())
            } catch (e: Exception) {

            }
        }



        fun scheduleNotification(delayInHour: Int) {
            // A zero or negative entry schedules nothing, which ends the chain at that step.
            if (delayInHour <= 0) {
                return
            }
            val currentTime = Calendar.getInstance()
            val currentTimeInMillis = currentTime.timeInMillis
            currentTime.add(Calendar.HOUR_OF_DAY, delayInHour)
            // This is the hour of the target time after the delay is added. The checks below work
            // on that hour, not on the current hour.
            val hourOfDay = currentTime.get(Calendar.HOUR_OF_DAY)
            // keep the notification out of late-night and early-morning hours
            if (hourOfDay >= 22) {
                // Times from 22:00 move four hours earlier, e.g. 23:00 becomes 19:00, or to 08:xx
                // the next day when that is already past. Times up to 07:59 move to 08:xx on the
                // same day. That can come out shorter than the requested delay.
                currentTime.add(Calendar.HOUR_OF_DAY, -4)
                if (currentTime.timeInMillis <= currentTimeInMillis) {
                    currentTime.add(Calendar.DAY_OF_YEAR, 1)
                    currentTime.set(Calendar.HOUR_OF_DAY, 8)
                }
            } else if (hourOfDay <= 7) {
                currentTime.set(Calendar.HOUR_OF_DAY, 8)
            }
            // Both the delay and the shifted time are measured from the same captured current
            // time, so the delay is never negative.
            val delay = currentTime.timeInMillis - currentTimeInMillis
            val workRequest = OneTimeWorkRequest.Builder(LastTimeChangedWallpaperWorker::class.java)
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .setConstraints(
                            Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .build())
                    .build()
            // A unique name with REPLACE means any existing work under this name is replaced by
            // the new request.
            WorkManager.getInstance(App.getInstance())
                    .enqueueUniqueWork("LastTimeChangedWallpaperWorker", ExistingWorkPolicy.REPLACE, workRequest)
        }
    }

    /**
     * Chosen by stepIndex for every scene other than 1. Steps 1 and 2 also pass a day count of 3
     * or 7 to the title format. A step of 3 or more goes past the end, and the catch below then
     * skips the notification.
     */
    private val titlePairs = arrayOf(Pair(R.string.unused_notification_title, R.string.unused_notification_description),
            Pair(R.string.unused_in_days_notification_title, R.string.unused_in_days_notification_description),
            Pair(R.string.unused_in_days_notification_alternative_title, R.string.unused_in_days_notification_alternative_description))

    /**
     * Used only for scene 1, so steps 0 and 1 are valid there.
     */
    private val secondPairs = arrayOf(Pair(R.string.unused_notification_second_title, R.string.unused_notification_second_description),
            Pair(R.string.unused_notification_third_title, R.string.unused_notification_third_description))

    /**
     * Loaded from storage at the start of each run and read again by updateAndReschedule.
     */
    private var sceneIndex = 0
    private var stepIndex = 0
    override fun createWork(): Single<Result> {
        sceneIndex = storage.getScenarioChangedWallpaperIndex()
        stepIndex = storage.getScenarioStep()
        return Single.fromCallable {
            // FeedbackConfig is initialised from storage before the URLs and ids below are built.
            FeedbackConfig.init(storage)
            // The result is used as a category, and the value "none" selects the all-wallpapers
            // URL instead.
            database.hashTagDao().getBestHashTags(true, AppConfig.config.bestHashTagNum)
        }
                .flatMap { category->
                    val allUrl = FeedbackConfig.allWallpapersUrl(storage.getGender())
                    // cache lifetime of two hours
                    val response = if (category == "none") {
                        api.fetchExpiredWallpaper(allUrl, 7200000L)

                    } else {
                        val ids1 = FeedbackConfig.getWallpaperIds(category, storage.getGender(), 1, true, true)
                        api.fetchExpiredWallpaper(ids1, 7200000L)
                                .flatMap {
                                    // An empty page for the category falls back to the full list.
                                    // Errors on this path turn into an empty ResponseModel.
                                    if (it.data.isEmpty()) api.fetchExpiredWallpaper(allUrl, 7200000L) else Single.just(it)
                                }
                                .onErrorReturnItem(ResponseModel())

                    }
                    response
                }
                .onErrorReturnItem(ResponseModel())
                .map { response ->
                    val ids = database.usedWallpaperDao()
                    // first wallpaper that has not been used yet
                    val wallpaper = response.data.firstOrNull { ids.getById(it.id) == null }
                    // When every returned wallpaper is already used, or the response is empty,
                    // nothing is stored or shown, but the run still reschedules.
                    wallpaper?.let {
                        // The wallpaper is recorded before the notification is shown, so it is not
                        // picked again even if showing fails.
                        ids.insert(it)
                        val image = ImageCacheUtils.ImageLoader.load(it.toUrl(false, true), null)
                        val context = applicationContext
                        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        val runningAppProcess = activityManager.runningAppProcesses
                        // Only a process of this package with foreground importance counts. A null
                        // process list is treated as background.
                        val inForeground = runningAppProcess?.find {
                            it.processName == context.packageName
                                    && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        } != null
                        if (!inForeground) {
                            try {
                                var num: Int? = null
                                // Holds the title and message resource ids. num is set only on the
                                // step 1 and step 2 branches.
                                val discountDays = when {
                                    sceneIndex == 1 -> secondPairs[stepIndex]
                                    stepIndex == 1 -> {
                                        titlePairs[stepIndex].also {
                                            num = 3
                                        }
                                    }
                                    stepIndex == 2 -> {
                                        titlePairs[stepIndex].also {
                                            num = 7
                                        }
                                    }
                                    else -> {
                                        titlePairs[stepIndex]
                                    }
                                }
                                val bundle = Bundle().also {
                                    val title = applicationContext.getString(discountDays.first).format(num)
                                    it.putString("TITLE", title)
                                    it.putString("MESSAGE", applicationContext.getString(discountDays.second))
                                    it.putString("DATA", Gson().toJson(wallpaper))
                                    it.putString("ACTION", "LastTimeChangedWallpaperWorker")
                                }
                                // Any exception while building or showing the notification is
                                // swallowed, so rescheduling below still runs.
                                WorkerNotifier.show(bundle, image)
                            } catch (e: Exception) {

                            }
                        }
                    }
                    // Rescheduling runs on every successful pass. An error in this map is handled
                    // by doOnError below, which reschedules as well.
                    updateAndReschedule(this@LastTimeChangedWallpaperWorker)
                    Result.success()
                }
                .doOnError { updateAndReschedule(this@LastTimeChangedWallpaperWorker) }
                .onErrorReturn { Result.success() }
    }
}
