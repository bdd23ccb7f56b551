package app.config

import android.content.Context
import java.util.UUID

/** A random id made on first use and kept in the app's preferences. */
object DeviceIdProvider {
    private const val PREFS = "device"
    private const val KEY = "device_id"

    @JvmStatic
    fun getDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Concurrent first calls can each make an id; the last write wins, and apply() writes in
        // the background.
        return prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY, it).apply() }
    }
}
