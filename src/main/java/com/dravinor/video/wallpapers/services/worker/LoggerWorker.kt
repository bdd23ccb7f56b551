package com.dravinor.video.wallpapers.services.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.settings.store.LocalStorage
import app.analytics.EventRecord
import app.analytics.EventTracker
import app.config.FeedbackConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Sends one stored batch of event logs, keyed by the path passed in the input data.
 */
class LoggerWorker(private val localStorage: LocalStorage, context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    private class LogListToken : TypeToken<List<EventRecord>>()
    override fun doWork(): Result {

        /**
         * A missing key or stored log counts as success, so no retry is made for absent data.
         */
        val path = inputData.getString("logger_work") ?: return Result.success()
        val json = localStorage.getLog(path)?:return Result.success()
        FeedbackConfig.init(localStorage)
        val list = Gson().fromJson<List<EventRecord>>(json, LogListToken().type)
        try {
            EventTracker.pushEvents(list)
        } catch (e: Exception) {
            return Result.retry()
        }
        /**
         * The stored log is removed only after sending. A failed send leaves the log stored and
         * runs this batch again later; a parse failure throws before this point.
         */
        localStorage.removeLog(path)
        return Result.success()
    }
}
