package app.config

import android.os.Build
import app.settings.store.LocalStorage
import java.net.URLEncoder
import java.util.Locale

/**
 * The server's URL builders. Every URL is a plain path under one base URL, the setting
 * "content.server.url" (a system property that the start and the tests point at 127.0.0.1);
 * setServer changes it at run time.
 */
object FeedbackConfig {
    /**
     * Page size of every list request; extraParam and the limit parameters take it.
     */
    private const val PAGE_SIZE = 20

    /** The videos feed: page, gender, category, hashtag. */
    const val ENDPOINT = "rest/videowalls/list?page=%s&gender=%s&category=%s&tag=%s"

    /** More apps: gender. */
    const val urlTemplate = "rest/moreapps?gender=%s"

    /** Tagged wallpapers: tag, app param, page, extra param, gender, device id. */
    const val wallpapersPathFormat = "rest/wallpapers?tag=%s&app=%s&page=%s&%s&gender=%s&deviceid=%s"

    /** Hashtag search: text, api key, offset, count, platform, gender, device id. */
    const val searchFormat = "rest/hashtags/search?q=%s&key=%s&offset=%d&limit=%d&platform=%s&gender=%s&deviceid=%s"

    /** Category list: category, client, offset, count, client info, gender, device id. */
    const val listUrlFormat = "rest/list?category=%s&client=%s&offset=%d&limit=%d&info=%s&gender=%s&deviceid=%s"

    /** Categories: key, offset, count, locale, gender, country. */
    const val categoryUrlFormat = "rest/categories?key=%s&offset=%s&limit=%s&locale=%s&gender=%s&country=%s"

    /** Request form: subject, detail, e-mail, app name, app version, device id. */
    const val messageFormat = "rest/request?subject=%s&detail=%s&email=%s&app=%s&version=%s&deviceid=%s"

    /** Feedback: text, app version, platform, device id. */
    const val formatPattern = "rest/feedback?text=%s&version=%s&platform=%s&deviceid=%s"

    /** Origin storage: host, device id. */
    const val originStorageFormat = "%srest/originstorage?deviceid=%s"

    const val categoryKey = "wallpapers"
    const val appParam = "videowall"
    const val apiKey = "videowall"
    const val clientParam = "android"
    val platform = "android"
    val appVersion = "1.0"
    /**
     * Fills the bare "%s" slot of wallpapersPathFormat, giving e.g.
     * "...&page=2&limit=20&gender=...".
     */
    val extraParam = "limit=$PAGE_SIZE"

    @JvmField var baseUrl = ""
    @JvmField var wallpaperKeyUrl = ""
    @JvmField var countryUrl = ""
    @JvmField var configUrl = ""
    @JvmField var originStorageHost = ""
    @JvmField var hashTagsUrl = ""
    @JvmField var countryWallpapersUrl = ""
    @JvmField var fallbackRestUrl = ""
    @JvmField var fallbackVideoWallsUrl = ""

    /** Fastest video storage ("<host>/videowalls/"), chosen at start; empty until then. */
    @JvmField var bestStorage = ""
    @JvmField var fullStorage = ""
    @JvmField var storageOrigin = ""

    /** The origin storage's language, e.g. "en-US". */
    @JvmField var language = ""

    val country: String get() = AppConfig.countryCode

    /**
     * Runs on first access of the object; with the property unset the base URL is empty and every
     * URL is a relative path.
     */
    init {
        setServer(System.getProperty("content.server.url", ""))
    }

    @JvmStatic
    fun setServer(url: String) {
        // Adds the trailing slash the paths need: "h:8080" becomes "h:8080/"; an empty URL stays
        // empty.
        baseUrl = if (url.isEmpty() || url.endsWith("/")) url else "$url/"
        wallpaperKeyUrl = "${baseUrl}rest/wallpaperkey?app=$appParam"
        countryUrl = "${baseUrl}rest/country?app=$appParam"
        configUrl = "${baseUrl}configstorage/us-west-2/config.json"
        originStorageHost = baseUrl
        // Cleared so a storage probed for the old server is not used with the new one.
        bestStorage = ""
        hashTagsUrl = "${baseUrl}rest/hashtags?app=$appParam"
        countryWallpapersUrl = "${baseUrl}rest/countrywallpapers"
        fallbackRestUrl = "${baseUrl}backup/rest/"
        fallbackVideoWallsUrl = "${baseUrl}backup/videos/rest/"
    }

    /** Until the probe picks the fastest, videos come from the first storage the config names. */
    fun applyCommonInfo() {
        val storages = AppConfig.config.checkVideoStorage
        // Only while no storage is chosen, so a probed choice is never overwritten: "a,b" gives
        // "a/videowalls/".
        if (bestStorage.isEmpty() && storages.isNotEmpty()) bestStorage = storages.split(",").first() + "/videowalls/"
    }

    /** Restores, in a worker's process, what the start had loaded: config, country, storage. */
    @JvmStatic
    fun init(storage: LocalStorage) {
        // Each value is replaced only when stored; an empty stored country keeps the current one.
        storage.getConfig()?.commonInfo?.let { AppConfig.config = it }
        storage.getCountry()?.let { if (it.isNotEmpty()) AppConfig.countryCode = it }
        storage.getValue("key_video_best_storage")?.let { bestStorage = it }
    }

    fun clientInfo() = "android-${Build.VERSION.SDK_INT}"

    fun getLocaleCode(): String = Locale.getDefault().language

    /** A format under the base URL; null arguments become empty. */
    @JvmStatic
    fun buildUrl(format: String, vararg args: Any?) = baseUrl + String.format(format, *args.map { it ?: "" }.toTypedArray())

    @JvmStatic
    fun withGender(url: String, gender: String?) = "$url&gender=${gender ?: ""}"

    /**
     * Search results of one type: images, or videos when [live]. Pages are 1-based; page 0 leaves
     * the page out and the server answers the first one.
     */
    @JvmStatic
    @JvmOverloads
    fun buildSearchUrl(query: String, gender: String?, page: Int = 0, live: Boolean = false): String {
        val type = if (live) "video" else "image"
        val paging = if (page > 0) "&page=$page" else ""
        // The query is URL-encoded, so "red car" goes out as "red+car"; page 3 adds "&page=3".
        return withGender("${baseUrl}rest/search?q=${encode(query)}&type=$type$paging&limit=$PAGE_SIZE", gender)
    }

    fun getTrendsUrl(gender: String?) = withGender("${baseUrl}rest/trends?limit=$PAGE_SIZE", gender)

    /** A category's wallpapers; a null category lists them all. */
    @JvmStatic
    @JvmOverloads
    fun buildListUrl(page: String, gender: String?, type: String, category: String? = null) =
        withGender("${baseUrl}rest/list?type=$type&category=${category ?: ""}&page=$page&limit=$PAGE_SIZE", gender)

    /** The first page of every wallpaper for a gender. */
    @JvmStatic
    fun allWallpapersUrl(gender: String?) = buildListUrl("1", gender, "all")

    /** One page of images (or videos) with a hashtag, or in a category. */
    @JvmStatic
    fun getWallpaperIds(category: String, gender: String?, page: Int, image: Boolean, byHashTag: Boolean): String {
        val filter = if (byHashTag) "tag" else "category"
        val type = if (image) "image" else "video"
        // The filter text is encoded; e.g. tag "sea", page 2 gives
        // "rest/ids?tag=sea&type=video&page=2&limit=20&gender=...".
        return withGender("${baseUrl}rest/ids?$filter=${encode(category)}&type=$type&page=$page&limit=$PAGE_SIZE", gender)
    }

    /** Thumbnails come from the server, full files from the fastest video storage once known. */
    @JvmStatic
    fun wallpaperBaseUrl(isMin: Boolean) = if (isMin || bestStorage.isEmpty()) baseUrl else bestStorage

    /**
     * UTF-8 form encoding: spaces become '+', and reserved characters are percent-escaped.
     */
    private fun encode(text: String) = URLEncoder.encode(text, "UTF-8")
}
