/*
 * Turns a wallpaper response into a worker result by picking a random wallpaper among the first
 * ten, loading its image, and showing a notification titled from the current notify model. When
 * the worker's tag equals the configured couple hashtag, the payload is the tag with the weekend
 * action; otherwise it is the wallpaper serialized to JSON. Either way, it then passes the list to
 * notifyList and reports success.
 */
package app.notification.push

import android.graphics.Bitmap
import androidx.core.os.bundleOf
import androidx.work.ListenableWorker
import com.dravinor.video.wallpapers.data.api.ResponseModel
import com.dravinor.video.wallpapers.data.model.NotifyModel
import com.dravinor.video.wallpapers.data.model.WallpaperModel
import com.dravinor.video.wallpapers.services.worker.NotificationOnlineWorker
import app.image.ImageCacheUtils
import app.notification.WorkerNotifier
import app.config.AppConfig
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlin.math.min
import u.a.x.d_2
import java.util.Random

class NotificationFunction(
    private val workerHolder: NotificationOnlineWorker.Loader,
    private val notifyRef: Ref.ObjectRef<NotifyModel>,
    private val listRef: Ref.ObjectRef<List<NotifyModel>>
) : d_2<ResponseModel<WallpaperModel>, ListenableWorker.Result> {
    override fun a(t: ResponseModel<WallpaperModel>): ListenableWorker.Result {
        // Caps the pick at ten items: with 25 items the index falls in 0..9. An empty list skips
        // the notification entirely.
        val limit = min(t.data.size, 10)
        if (limit > 0) {
            val wallpaper = t.data[Random().nextInt(limit)]
            val accessoryImage: Bitmap? =
                ImageCacheUtils.ImageLoader.load(wallpaper.toUrl(false, true), null)
            val notifyModel = notifyRef.element
            val tag = workerHolder.ref.tag
            val isWeekend = tag == AppConfig.config.hashTagCouple
            val title = notifyModel.name
            val tagName = notifyModel.description
            val data = if (isWeekend) tag else Gson().toJson(wallpaper)
            val action =
                if (isWeekend) "NotificationWeekendWorker" else "NotificationOnlineWorker"
            WorkerNotifier.show(
                bundleOf("TITLE" to title, "MESSAGE" to tagName, "DATA" to data, "ACTION" to action),
                accessoryImage
            )
        }
        // Runs even when no notification was shown, and the result is Success in every case.
        NotificationOnlineWorker.notifyList(workerHolder.ref, listRef.element)
        return ListenableWorker.Result.Success()
    }
}
