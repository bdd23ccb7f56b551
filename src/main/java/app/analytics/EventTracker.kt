/*
 * Collects download events into an in-memory batch and, once 30 are pending, pushes them on an IO
 * thread through a lazily created monitoring tracker. trackDownload skips ids it has already
 * queued, adds a record and calls flushPending. flushPending snapshots and clears the queue, then
 * runs pushEvents off the main thread, and the flushing flag blocks overlapping flushes. supported
 * starts false and only getLogger sets it, so trackDownload drops every event until getLogger has
 * run successfully.
 */
package app.analytics

import app.config.AppConfig
import com.dravinor.video.wallpapers.App
import com.dravinor.video.wallpapers.data.model.WallpaperModel
import lib.monitoring.client.MetricTracker
import lib.monitoring.client.MonitoringClient
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

object EventTracker {
    private var logger: MetricTracker? = null
    @JvmField
    var supported = false
    private var flushing = false
    private var flushTask: Disposable? = null
    val cachedNames = mutableListOf<String>()
    /**
     * Ids already queued. Nothing in this object removes entries, so each realId is queued at most
     * once for as long as the object lives.
     */
    val reportedIds = mutableListOf<String>()
    val cachedTags = mutableListOf<String>()

    // Events waiting to be pushed in one batch
    @JvmField
    val pendingEvents = mutableListOf<EventRecord>()

    private const val FLUSH_THRESHOLD = 30 // flush every 30 events

    /**
     * Builds the tracker only while logger is null. Any exception during setup sets supported to
     * false and returns whatever logger holds, which is null if creation never finished.
     */
    fun getLogger(): MetricTracker? {
        try {
            if (logger == null) {
                System.setProperty(
                    "tpmonitoring.endpoint",
                    AppConfig.config.endpointMnt.ifEmpty { AppConfig.defaultEndpoint })
                System.setProperty("tpmonitoring.flush.manual", "true") // Disable auto-flush
                System.setProperty("atlc", "false")
                System.setProperty(
                    "tpmonitoring.contextpath",
                    "/wallhashtag/restcache/putmetric"
                )
                MonitoringClient.initContext("VideoWallApp", "", "localhost")
                logger = MonitoringClient.createAtlTrackerWithContext(
                    "appid=${AppConfig.appId},mobileid=${AppConfig.mobileId},pkgName=${App.getInstance().packageName}"
                )
                supported = System.getProperty("isSupportMnt", "true").toBoolean()
                if (!supported) return null
            }
        } catch (ex: Exception) {
            supported = false
        }
        return logger
    }

    enum class EventType {
        SETTING, DOWN, PLAYLIST, VIDEOSETTING, VIDEOVIEONLY;

        /**
         * Uses an English locale so that, for example, DOWN becomes "down" and VIDEOVIEONLY keeps
         * a dotted i whatever the device locale is.
         */
        override fun toString(): String = name.lowercase(Locale.ENGLISH)
    }

    fun trackDownload(wallpaperModel: WallpaperModel) {
        if (!supported) return
        if (wallpaperModel.isFromLocalStorage) return
        val realId = wallpaperModel.realId
        // This check comes before the add, so a repeated download of the same wallpaper produces
        // no second event.
        if (reportedIds.contains(realId)) return
        reportedIds.add(realId)
        val eventRecord = EventRecord(
            name = "downWallCount",
            id = realId,
            code = wallpaperModel.hashCode(),
            type = EventType.DOWN.toString(),
            contentType = if (wallpaperModel.isVideo) "video" else "image"
        )
        pendingEvents.add(eventRecord)
        flushPending()
    }

    fun flushPending() {
        // With 29 pending events this returns, and the 30th triggers a flush of all 30. Events
        // added while a flush is running stay queued until a later call finds flushing reset.
        if (flushing || pendingEvents.size < FLUSH_THRESHOLD) return
        flushing = true
        // Copies the queue first so the background work iterates a list that later adds cannot
        // change.
        val batch = pendingEvents.toList()
        pendingEvents.clear()
        flushTask?.dispose()
        flushTask = Single.just(batch)
            .map { events ->
                pushEvents(events)
            }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doFinally { flushing = false }
            .subscribe({ }, { })
    }

    fun pushEvents(events: List<EventRecord>) {
        val eventLogger = getLogger()
        if (eventLogger == null) return
        // Sex is filled in at push time, not at construction
        val sex = App.getInstance().localStorage.gender
        events.forEach { event ->
            event.sex = sex
            eventLogger.withTags(event.toString()).count(event.name, event.value)
        }
        // Sends with a timestamp in seconds. This explicit call is needed because auto-flush was
        // switched off in getLogger.
        MonitoringClient.flush(System.currentTimeMillis() / 1000)
    }
}
