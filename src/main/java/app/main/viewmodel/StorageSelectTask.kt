/*
 * Times a small check file on each comma-separated storage domain, keeping the fastest and the
 * runner-up, then saves them through viewModel.storage and FeedbackConfig. The fastest becomes the
 * download host. The chosen best value goes to the main key only when a later run picks the same
 * value again.
 */
package app.main.viewmodel

import com.dravinor.video.wallpapers.ui.main.MainViewModel
import app.config.FeedbackConfig
import app.config.AppConfig
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import kotlin.system.measureTimeMillis

class StorageSelectTask(val viewModel: MainViewModel) : Callable<Any>{
    override fun call(): Any {
        val listDomain = AppConfig.config.checkVideoStorage.split(",")
        var timeMin: Long = 100000
        var storage = ""
        var previous = ""
        var timeSecond: Long = 100000
        listDomain.forEach {domain ->
            val checkUrl = domain + "/main/check.txt"
            try {
                //lay link check file nho
                val time = measureTimeMillis {
                    val link = URL(checkUrl)
                    val conn: HttpURLConnection = link.openConnection() as HttpURLConnection
                    conn.readTimeout = 1000
                    conn.connectTimeout = 2000;
                    conn.connect()
                    conn.inputStream.close()
                    conn.disconnect()
                }
                // Failed or timed-out probes throw and are skipped, and times under 1 ms are
                // ignored. A new fastest pushes the old one into second place, so with A=300,
                // B=120 and C=200 ms, storage ends as B and previous as C.
                if (time < timeMin && time >= 1) {
                    previous = storage
                    timeSecond = timeMin
                    storage = domain
                    timeMin = time
                }
                // A slower answer still becomes previous when it beats the runner-up so far.
                else if (time < timeSecond && time >= 1) {
                    previous = domain
                    timeSecond = time
                }
            }catch (e: Exception){

            }
        }
        if (storage.isNotEmpty()) {
            val storedTmp = viewModel.storage.getValue("key_video_best_storage_tmp")
            storage += "/videowalls/"
            previous += "/videowalls/"
            // Unless the fastest host contains "spaces", the runner-up is dropped and the fastest
            // is saved in its place.
            if (!storage.contains("spaces")) {
                previous = storage
            }
            // The first pick of X goes to the tmp key. If the next run picks X again, X is written
            // to the main key.
            val key = if (storedTmp == previous) {
                "key_video_best_storage"
            } else {
                "key_video_best_storage_tmp"
            }
            viewModel.storage.putString(key, previous)
            FeedbackConfig.bestStorage = previous
            viewModel.storage.setVideoBestStorageDownload(storage)
        }
        return Unit
    }

}
