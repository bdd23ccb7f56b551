package com.dravinor.video.wallpapers.ui.list

import app.adapter.BaseRecyclerAdapter
import app.base.viewmodel.ConfigViewModel
import app.settings.store.LocalStorage
import app.wallpaper.delete.CategoryPageFunction
import app.wallpaper.delete.ListLoadingConsumer
import app.wallpaper.delete.ListRefreshAction
import app.wallpaper.delete.LoadErrorConsumer
import app.wallpaper.delete.PageLoadConsumer
import app.wallpaper.delete.PageLoadErrorConsumer
import app.wallpaper.delete.PagedRequestFunction
import app.wallpaper.delete.RefreshIfIdleSubscriber
import app.wallpaper.delete.ReloadAction
import app.wallpaper.delete.ResponseConsumer
import app.wallpaper.delete.ScreenType
import app.wallpaper.delete.WallpaperListTypeToken
import app.wallpaper.delete.ListWallpaperAdapter
import com.dravinor.video.wallpapers.data.api.ResponseModel
import com.dravinor.video.wallpapers.data.model.CategoryModel
import com.dravinor.video.wallpapers.data.model.WallpaperModel
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase
import com.google.gson.Gson
import d.a.a.a.network.api.FeedbackRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Pages of one list screen: a category (or the hashtag list) from the server, page by page, into
 * adapter; the database lists (favourites, downloads) and local files are loaded by the fragment
 * into the same adapter.
 */
class ListWallpaperViewModel(
    @JvmField val api: FeedbackRepository,
    @JvmField val storage: LocalStorage,
    @JvmField val database: AppDatabase
) : ConfigViewModel() {
    @JvmField var contentType = ScreenType.CATEGORY
    @JvmField var categoryId = ""
    @JvmField var categoryModel: CategoryModel? = null
    /** The next page to ask for; lastPage is the page after the last one that loaded. */
    @JvmField var page = 0
    @JvmField var lastPage = 0
    /** Set once a first load has shown; later loads run without the loading dialog. */
    @JvmField var loaded = false
    /**
     * A PublishSubject only reaches its current subscribers; a list emitted before subscribing is
     * missed.
     */
    @JvmField val wallpapersSubject: PublishSubject<List<WallpaperModel>> = PublishSubject.create()
    @JvmField val adapter = ListWallpaperAdapter(ScreenType.CATEGORY, null)

    init {
        // Scrolling near the end asks for the next page of the screen's server list.
        adapter.loadMoreListener = object : BaseRecyclerAdapter.LoadMoreListener {
            override fun onLoadMore() {
                // COUPLE screens page by hashtag, and every other type pages by category.
                if (contentType == ScreenType.COUPLE) fetchByHashTag(false) else fetchByCategory(false)
            }
        }
    }

    fun hideLoading() = postDefaultConfig()

    @Suppress("UNCHECKED_CAST")
    fun fetchByCategory(refresh: Boolean) {
        if (refresh) {
            // Category paging restarts at 0, while hashtag paging restarts at 1.
            page = 0
            lastPage = 0
        }
        // Disposes every subscription in disposables, including a request still running, so only
        // the newest load can deliver.
        disposables.clear()
        // The request waits 200 ms; a second call within that time disposes the first before it is
        // sent.
        disposables.add(Single.timer(200L, TimeUnit.MILLISECONDS)
            .flatMap(PagedRequestFunction<Long, Any>(this) as Function<Long, SingleSource<ResponseModel<WallpaperModel>>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ListLoadingConsumer<Any>(this))
            .doFinally(ListRefreshAction(this))
            .subscribe(ResponseConsumer<Any>(this, refresh), LoadErrorConsumer<Any>(this)))
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchByHashTag(refresh: Boolean) {
        if (refresh) {
            page = 1
            lastPage = 1
        }
        disposables.clear()
        disposables.add(Single.timer(200L, TimeUnit.MILLISECONDS)
            .flatMap(CategoryPageFunction<Long, Any>(this) as Function<Long, SingleSource<ResponseModel<WallpaperModel>>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(RefreshIfIdleSubscriber<Any>(this))
            .doFinally(ReloadAction(this))
            .subscribe(PageLoadConsumer<Any>(this, refresh), PageLoadErrorConsumer<Any>(this)))
    }

    companion object {
        /** The settings key of the stored video list the hashtag screen falls back on. */
        const val KEY_VIDEOS = "videos"

        /** The stored video list (JSON), or none. */
        @JvmStatic
        fun loadVideosFromJson(viewModel: ListWallpaperViewModel): MutableList<WallpaperModel> {
            val json = viewModel.storage.getValue(KEY_VIDEOS)
            // A null or empty stored value gives a new empty list.
            if (json.isNullOrEmpty()) return ArrayList()
            // Copied into an ArrayList so the caller gets a list it can modify.
            return ArrayList(Gson().fromJson<List<WallpaperModel>>(json, WallpaperListTypeToken().type))
        }
    }
}
