package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.dravinor.video.wallpapers.App
import com.dravinor.video.wallpapers.R

/**
 * Posts a worker's notification: TITLE and MESSAGE from the bundle, the image beside them. A tap
 * opens MainActivity with the whole bundle (ACTION, DATA, TITLE) under "NOTIFICATION".
 */
object WorkerNotifier {
    private const val CHANNEL_ID = "wallpapers"

    fun show(bundle: Bundle, image: Bitmap?) {
        val context = App.getInstance()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, a notification is posted only in a channel. Creating the same id
            // again on each call only updates its name.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Action and class are named by string, so renaming MainActivity breaks this intent
        // without a compile error.
        val intent = Intent("com.dravinor.video.wallpapers.notification")
            .setClassName(context, "com.dravinor.video.wallpapers.ui.main.MainActivity")
            .putExtra("NOTIFICATION", bundle)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // One notification per worker: a later one from the same worker replaces it.
        val id = bundle.getString("ACTION").hashCode()
        // The id is also the request code, so each worker keeps its own PendingIntent, and
        // FLAG_UPDATE_CURRENT swaps in the newest bundle. A bundle without ACTION gets id 0.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(bundle.getString("TITLE"))
            .setContentText(bundle.getString("MESSAGE"))
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        // Without an image, the plain text layout is shown.
        if (image != null) {
            builder.setLargeIcon(image)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(image))
        }
        manager.notify(id, builder.build())
    }
}
