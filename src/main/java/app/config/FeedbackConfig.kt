package app.config

/**
 * The content server's URLs. The base URL is a setting (serverUrl) that tests and the start point
 * at 127.0.0.1.
 */
object FeedbackConfig {
    @JvmStatic
    var serverUrl: String = "http://127.0.0.1/"

    @JvmStatic
    fun baseUrl(): String = serverUrl

    /** Wallpaper pictures and videos lie under wallpapers/ of the base URL. */
    @JvmStatic
    fun wallpaperBaseUrl(isMin: Boolean): String = baseUrl() + "wallpapers/"
}
