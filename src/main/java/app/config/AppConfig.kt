package app.config

import com.dravinor.video.wallpapers.data.model.CommonInfo
import java.util.Locale

/**
 * The app's settings: the config JSON's commonInfo, the user's country and language, and the
 * server clock offset that ErrorInterceptor measures.
 */
class AppConfig {
    @JvmField
    var groupId = ""

    companion object {
        const val DEFAULT_COUNTRY = "US"

        /** Storage languages with this prefix leave the country code as it is. */
        const val langPrefix = "en"

        const val defaultRegion = "DEFAULT"

        const val appName = "Video Wallpapers"

        /** Shared instance; every field starts as an empty string, never null. */
        @JvmField
        val DEFAULT = AppConfig()

        /** The commonInfo of the loaded config JSON; its defaults until the config arrives. */
        @JvmField
        var config = CommonInfo()

        /** Server clock minus the device clock in ms: 0 while unknown, 1 when within 150 s. */
        @JvmField
        var serverTimeOffset = 0L

        @JvmField
        var isStarted = false

        /** The device language the pages were last built for. */
        @JvmField
        var language = ""

        /** The device's own country. */
        @JvmField
        var country: String = Locale.getDefault().country.ifEmpty { DEFAULT_COUNTRY }

        /** The country the server assigns (wallpaper key, or the origin storage's language). */
        var countryCode = DEFAULT_COUNTRY

        /**
         * Read from countryCode on every access, so it follows any change to it.
         */
        val region: String get() = countryCode

        @JvmField
        var appId = ""

        @JvmField
        var mobileId = ""

        /** The monitoring endpoint when the config names none: the content server. */
        val defaultEndpoint: String get() = FeedbackConfig.baseUrl
    }
}
