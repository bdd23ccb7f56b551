package com.dravinor.video.wallpapers.ui.details

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.room.RoomSQLiteQuery
import app.analytics.AnalyticsManager
import app.base.viewmodel.ConfigViewModel
import app.cache.dao.WallpaperQueryCallable
import app.image.ImageCacheUtils
import app.settings.store.LocalStorage
import app.ui.details.CachePathConsumer
import app.ui.details.DetailCompleteAction
import app.ui.details.DetailEmptyResultConsumer
import app.ui.details.DetailErrorConsumer
import app.ui.details.DetailLoadConsumer
import app.ui.details.DetailPagerAdapter
import app.ui.details.DetailPostResultAction
import app.ui.details.DetailProgressConsumer
import app.ui.details.DetailResultErrorConsumer
import app.ui.details.DetailSaveAction
import app.ui.details.DetailTimestampConsumer
import app.ui.details.DownloadFileMapper
import app.ui.details.DownloadPathMapper
import app.ui.details.DownloadWriteMapper
import app.ui.details.LoadCombinedWallpapersFunction
import app.ui.details.RefreshHashTagsFunction
import app.ui.details.WallpaperDownloadMapper
import app.wallpaper.WallpaperSetter
import com.dravinor.video.wallpapers.data.model.WallpaperModel
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase
import d.a.a.a.network.api.FeedbackRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The home feed and the detail pager: loads video and image wallpapers (by the best hashtags),
 * mixes them into pages, and runs the page actions (share 100, download 101, set 102, live set).
 */
class DetailViewModel(
    @JvmField val apiClient: FeedbackRepository,
    @JvmField val database: AppDatabase,
    @JvmField val storage: LocalStorage
) : ConfigViewModel() {
    @JvmField val adapter = DetailPagerAdapter()
    @JvmField var startTime = 0L
    /** true while more pages may follow (the pager's load-more trigger). */
    @JvmField val canLoadMore = MutableLiveData<Boolean>()
    @JvmField var loading = false
    /** Set once a feed load was answered or retried: an error with no pages retries only once. */
    @JvmField var retryUsed = false
    /** false while a feed load runs. */
    @JvmField var isLoaded = false
    @JvmField var isFirstLoad = false
    /** Set once the tagged image list answered; FallbackServerInfoMapper reads it as isLoadingMore. */
    @JvmField var loadingMore = false
    var isLoadingMore: Boolean
        get() = loadingMore
        set(value) { loadingMore = value }
    @JvmField var page = 1
    /** Left over from the last mix, used first by the next one. */
    @JvmField var videoWallpaperModels: MutableList<WallpaperModel> = ArrayList()
    @JvmField var imageWallpaperModels: MutableList<WallpaperModel> = ArrayList()
    @JvmField var batchSize = 5
    /** Images shown after each video. */
    @JvmField var adInterval = 4
    @JvmField var overflowItems: MutableList<Any> = ArrayList()
    @JvmField var hashTagModel: WallpaperModel? = null
    @JvmField var favoriteDisposable: Disposable? = null
    /** (request code, wallpaper or null on failure) after a video was fetched for an action. */
    @JvmField val wallpaperClickEvents = MutableLiveData<Pair<Int, WallpaperModel?>>()
    /** (request code, wallpaper or null on failure) after an image action or the live save. */
    @JvmField val wallpaperOpenEvents = MutableLiveData<Pair<Int, WallpaperModel?>>()
    /** The result of setting a still wallpaper. */
    @JvmField val wallpaperSetEvents = MutableLiveData<Boolean>()

    fun hideLoading() = postDefaultConfig()

    @Suppress("UNCHECKED_CAST")
    @JvmOverloads
    fun loadWallpapers(refresh: Boolean = false) {
        isLoaded = false
        // refresh goes into the hashtag step; all work runs on io and the result is delivered on
        // the main thread.
        disposables.add(Single.just(refresh)
            .flatMap(RefreshHashTagsFunction<Any, Any>(this) as Function<Boolean, SingleSource<Any>>)
            .flatMap(LoadCombinedWallpapersFunction<Any, Any>(this) as Function<Any, SingleSource<Any>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DetailLoadConsumer<Any>(this), DetailErrorConsumer<Throwable>(this)))
    }

    /**
     * One video then adInterval images, batchSize times or until a list runs out; what is left
     * waits in videoWallpaperModels and imageWallpaperModels. flush appends all that is left.
     */
    fun mixAds(videos: List<*>, images: List<*>, flush: Boolean): List<WallpaperModel> {
        // filterIsInstance drops nulls and items of any other type, so the mix sees only
        // WallpaperModel items.
        val videoQueue = ArrayDeque(videos.filterIsInstance<WallpaperModel>())
        val imageQueue = ArrayDeque(images.filterIsInstance<WallpaperModel>())
        val result = ArrayList<WallpaperModel>()
        var round = 0
        // A round runs while videos remain or a full group of images is waiting. With batchSize 5
        // and adInterval 4, 3 videos and 10 images give v,i,i,i,i,v,i,i,i,i,v,i,i (13 items). 0
        // videos and 9 images give 8 images, and 1 image is left over.
        while (round < batchSize && (videoQueue.isNotEmpty() || imageQueue.size >= adInterval)) {
            videoQueue.removeFirstOrNull()?.let { result += it }
            // With a video present, a round may take fewer than adInterval images when the image
            // queue runs short.
            repeat(adInterval) { imageQueue.removeFirstOrNull()?.let { result += it } }
            round++
        }
        if (flush) {
            result += videoQueue
            result += imageQueue
            videoQueue.clear()
            imageQueue.clear()
        }
        // These replace the fields rather than append to them; after a flush both are empty.
        videoWallpaperModels = videoQueue.toMutableList()
        imageWallpaperModels = imageQueue.toMutableList()
        return result
    }

    /** Sets a still wallpaper on target; in live mode a video is saved for the live picker (request 3). */
    fun setWallpaper(wallpaper: WallpaperModel, target: WallpaperSetter.WallpaperTarget, liveMode: Boolean) {
        if (liveMode && wallpaper.isVideo) {
            disposables.add(Single.just(wallpaper)
                .map(DownloadPathMapper<Any, Any>(this, wallpaper) as Function<WallpaperModel, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ wallpaperOpenEvents.value = Pair(3, wallpaper) },
                    { wallpaperOpenEvents.value = Pair(3, null) }))
            // A live-mode video stops here, so the still-wallpaper path never runs for it.
            return
        }
        disposables.add(Single.fromCallable {
            val path = wallpaper.pathCacheFull
            // The source is tried in this order: the local url, then the cached full file if it
            // exists on disk, then the remote URL.
            val bitmap: Bitmap? = if (wallpaper.isFromLocalStorage) ImageCacheUtils.ImageLoader.load(wallpaper.url, null)
            else if (path != null && File(path).exists()) ImageCacheUtils.ImageLoader.load(path, null)
            else ImageCacheUtils.ImageLoader.load(wallpaper.toUrl(false, false), null)
            // A bitmap that failed to load gives false without calling the setter.
            bitmap != null && WallpaperSetter.setWallpaper(bitmap, target)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(DetailProgressConsumer<Disposable>(this))
            .doFinally { hideLoading() }
            .subscribe({
                wallpaperSetEvents.value = it
                // The event is logged only when setting succeeded.
                if (it) AnalyticsManager.Analytics.`logEventWithDefaults$default`(AnalyticsManager.HELPER,
                    AnalyticsManager.AnalyticsEvents.SetWallpaper, wallpaper.id, wallpaper.name, 0L, 8)
            }, { wallpaperSetEvents.value = false }))
    }

    /**
     * Runs action [code] (100 share, 101 download, 102 set) on the wallpaper at [position]: a video
     * is fetched to a file (wallpaperClickEvents), an image through Glide (wallpaperOpenEvents);
     * 101 exports to the gallery and marks hasDownloaded.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleWallpaperAction(code: Int, position: Int) {
        // An unknown position does nothing and posts no event.
        val wallpaper = adapter.findWallpaper(position) ?: return
        if (wallpaper.isVideo) {
            val url = wallpaper.toUrl(false, false, true)
            // The body is written to a file first; the next step then receives that File for the
            // action code.
            disposables.add(apiClient.fetchResponseBody(url)
                .map(DownloadWriteMapper<Any, Any>(url) as Function<Any, File>)
                .flatMap(DownloadFileMapper<Any, Any>(this, code, wallpaper, url) as Function<File, SingleSource<File>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(DetailProgressConsumer<Disposable>(this))
                .doFinally(DetailCompleteAction(this, code != 101, wallpaper))
                .subscribe(CachePathConsumer<File>(this, wallpaper, code), DetailEmptyResultConsumer<Throwable>(this, code)))
        } else {
            disposables.add(Single.just(wallpaper)
                .flatMapCompletable(WallpaperDownloadMapper<Any, Any>(this, code) as Function<WallpaperModel, io.reactivex.CompletableSource>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(DetailTimestampConsumer<Disposable>(this))
                .doFinally(DetailSaveAction(this, wallpaper))
                .subscribe(DetailPostResultAction(this, code, wallpaper), DetailResultErrorConsumer<Throwable>(this, code)))
        }
    }

    /** A new favourite makes its hashtag the one the next refresh weighs first. */
    fun onFavoriteAdded(wallpaper: WallpaperModel) {
        hashTagModel = wallpaper
    }

    /**
     * favoriteDisposable is held outside disposables, so it is disposed here before the base class
     * clears the rest.
     */
    override fun onCleared() {
        favoriteDisposable?.dispose()
        super.onCleared()
    }

    companion object {
        /** How long the download behind an action took, in ms since startTime. */
        @JvmStatic
        fun logDownloadWaitTime(viewModel: DetailViewModel, wallpaper: WallpaperModel) {
            // If startTime was never set, it is still 0, and the value logged is the raw current
            // time.
            AnalyticsManager.HELPER.logEvent(AnalyticsManager.AnalyticsEvents.WallDownWaitTime.name, wallpaper.id,
                wallpaper.name, System.currentTimeMillis() - viewModel.startTime)
        }

        /** Offline fallbacks: the videos and images the user keeps (favourites, downloads). */
        @JvmStatic
        fun loadVideos(viewModel: DetailViewModel): MutableList<WallpaperModel> = stored(viewModel).filter { it.isVideo }.toMutableList()

        @JvmStatic
        fun loadImages(viewModel: DetailViewModel): MutableList<WallpaperModel> = stored(viewModel).filter { !it.isVideo }.toMutableList()

        /**
         * Reads every Wallpaper row on the caller's thread; 0 is the query's argument count. Each
         * call queries again.
         */
        private fun stored(viewModel: DetailViewModel): List<WallpaperModel> =
            WallpaperQueryCallable(viewModel.database.wallpaperDao(), RoomSQLiteQuery.acquire("SELECT * FROM Wallpaper", 0)).call()
    }
}
