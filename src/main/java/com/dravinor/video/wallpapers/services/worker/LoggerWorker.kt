package com.dravinor.video.wallpapers.services.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.settings.store.LocalStorage
import app.anime.wallpapers.core.tracking.logs.EventLogger
import app.config.FeedbackConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Sends one stored batch of event logs, keyed by the path passed in the input data.
 */
class LoggerWorker(private val localStorage: LocalStorage, context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    private class LogListToken : TypeToken<List<EventLogger.Entry>>()
    override fun doWork(): Result {

        /**
         * A missing key or stored log counts as success, so no retry is made for absent data.
         */
        val path = inputData.getString("logger_work") ?: return Result.success()
        val json = localStorage.getLog(path)?:return Result.success()
        FeedbackConfig.init(localStorage)
        val list = Gson().fromJson<List<EventLogger.Entry>>(json, LogListToken().type)
        EventLogger.send(list)
        /**
         * The stored log is removed only after sending. A parse or send failure throws before this
         * point and leaves the log stored.
         */
        localStorage.removeLog(path)
        return Result.success()
    }
}
