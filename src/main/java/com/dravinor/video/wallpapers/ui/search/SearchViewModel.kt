/*
 * Drives the search screen. Text typed into queryLiveData brings hashtag suggestions after a short
 * delay, or saved search history when the text is empty, and each new text cancels the previous
 * lookup. search() pages through wallpaper results and, for a new query, merges trending videos
 * into them. Paging state lives in mutable fields (query, page, hasMore, refresh, initialLoadDone)
 * that the helper fetchers and mappers receive through this. Results go to the grid adapter and to
 * wallpaperSubject; if autoLoad is set and the grid stays empty, the tag list is loaded instead.
 */
package com.dravinor.video.wallpapers.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.ConfigViewModel
import app.config.AppConfig
import app.config.FeedbackConfig
import d.a.a.a.network.api.FeedbackRepository
import app.settings.store.LocalStorage
import app.ui.wallpaper.adapter.WallpaperAdapter
import app.wallpaper.ui.tags.CachedSearchFetcher
import app.wallpaper.ui.tags.ErrorLogger
import app.wallpaper.ui.tags.HashTagAdapter
import app.wallpaper.ui.tags.HashTagLoader
import app.wallpaper.ui.tags.HistoryToHashTagsMapper
import app.wallpaper.ui.tags.ListUpdateConsumer
import app.wallpaper.ui.tags.RemoveSearchHistorySuspend
import app.wallpaper.ui.tags.SearchResultConsumer
import app.wallpaper.ui.tags.SearchWallpaperAdapter
import app.wallpaper.ui.tags.SuggestAdapter
import app.wallpaper.ui.tags.SuggestDataConsumer
import app.wallpaper.ui.tags.HashTagSearchFetcher
import app.wallpaper.ui.tags.TrendingFetcher
import app.wallpaper.ui.tags.TrendsHasNextMapper
import app.wallpaper.ui.tags.WallpaperHasNextMapper
import com.dravinor.video.wallpapers.App
import com.dravinor.video.wallpapers.R
import com.dravinor.video.wallpapers.data.api.ResponseModel
import com.dravinor.video.wallpapers.data.model.HashTags
import com.dravinor.video.wallpapers.data.model.WallpaperModel
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.wallpaper.ui.tags.SearchErrorConsumer
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.math.min

class SearchViewModel internal constructor(
    @JvmField val apiClient: FeedbackRepository,
    @JvmField val storage: LocalStorage,
    val database: AppDatabase
) : ConfigViewModel() {
    /**
     * Grid adapter whose load-more callback calls search with a null query and refresh false,
     * which reuses the current query and appends the next page; clicks and video visibility are
     * ignored.
     */
    @JvmField
    val adapter: SearchWallpaperAdapter = SearchWallpaperAdapter(object : WallpaperAdapter.WallpaperClickListener {
        override fun onVideoVisible(wall: WallpaperModel) {}
        override fun onWallpaperClick(model: WallpaperModel) {}
        override fun onLoadMore() {
            search(null, false, false, false)
        }
    })

    /**
     * Tag chips coloured from the search_tag_color integer array and filled by loadHashTags.
     */
    @JvmField
    val tagAdapter = HashTagAdapter(
        App.instance.resources.getIntArray(R.array.search_tag_color)
    )

    /**
     * Suggestion and history list; init sets its history-click handler.
     */
    @JvmField
    val hashTagAdapter = SuggestAdapter()
    /**
     * Set true for each new query; once false, search only sends a request if the refresh field is
     * set.
     */
    @JvmField var hasMore = false
    /**
     * False until the current query's first response or error arrives; while false, subscribing
     * shows the loading indicator.
     */
    var initialLoadDone = false
    /**
     * Reset to 1 for a new query and incremented only after a non-empty result.
     */
    @JvmField var page = 1
    /**
     * Pending suggestion or history lookup; disposed when new text arrives or a search starts, so
     * a stale lookup never delivers.
     */
    var searchDisposable: Disposable? = null
    /**
     * Pending results request; each search disposes it first, so only the latest request can
     * update the adapter.
     */
    var resultsDisposable: Disposable? = null
    /**
     * Set true for each new query; search reads this field to decide whether trending videos are
     * fetched and whether a request may run when hasMore is false.
     */
    @JvmField var refresh = true
    /**
     * The query that search falls back to when it is passed null.
     */
    @JvmField var query = ""
    /**
     * Copied from search's argument on a new query; when set, an empty grid after a response or
     * error triggers loadTags.
     */
    var autoLoad = false
    /**
     * When set, each result is followed by its invert() copy.
     */
    @JvmField var shuffleResults = false
    /**
     * Emits the adapter's full items after a refresh, or whatever submitWallpapers returns after a
     * page is appended.
     */
    val wallpaperSubject = PublishSubject.create<List<WallpaperModel>>()
    val queryLiveData = MutableLiveData<String>()
    /** Set to stop suggestion lookups: HashTagSearchFetcher then answers an empty response. */
    @JvmField var skipHashTagSearch = false

    /**
     * Called from doFinally of each results request, so loading ends on success, error or
     * disposal.
     */
    fun hideLoading() = postDefaultConfig()
    /**
     * The previous lookup is disposed first, so only the latest text can deliver. Suggestions wait
     * 200 ms before fetching, so text that changes faster than that cancels each pending request
     * before it fires.
     */
    val queryObserver = Observer<String> { s ->
        searchDisposable?.dispose()
        searchDisposable = (if (s.length >= 1) {
            Single.timer(200, TimeUnit.MILLISECONDS)
                .flatMap(HashTagSearchFetcher<Long, Any>(this, s) as Function<Long, Single<ResponseModel<HashTags>>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SuggestDataConsumer<Any>(this), SearchErrorConsumer(0, this))
        } else {
            // Empty text lists saved searches, converted to HashTags so the same suggestion list
            // can show them.
            database.searchHistoryDao().getSearchHistory()
                .map(HistoryToHashTagsMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchResultConsumer<Any>(this), SearchErrorConsumer(1, this))
        })
    }

    init {
        // observeForever has no lifecycle owner, so onCleared must remove this observer or the
        // LiveData keeps referencing the model.
        queryLiveData.observeForever(queryObserver)
        // The entry leaves the list at once. The database removal runs on the IO dispatcher within
        // viewModelScope, and only when the item has a hashTag.
        hashTagAdapter.onHistoryClick = { item, position ->
            val hashTag = item.hashTag
            if (hashTag != null) {
                viewModelScope.launch(Dispatchers.IO) { RemoveSearchHistorySuspend(this@SearchViewModel, hashTag)() }
            }
            hashTagAdapter.items.removeAt(position)
            hashTagAdapter.notifyDataSetChanged()
        }
    }


    /**
     * searchDisposable and resultsDisposable sit outside the shared disposables container, so each
     * is disposed on its own.
     */
    override fun onCleared() {
        disposables.dispose()
        queryLiveData.removeObserver(queryObserver)
        searchDisposable?.dispose()
        resultsDisposable?.dispose()
        adapter.release()
    }

    /**
     * A null query is dropped; the save runs on the IO scheduler and both its result and any error
     * are ignored.
     */
    fun saveSearchHistory(query: String?, key: String?) {
        query ?: return
        disposables.add(
            database.searchHistoryDao().saveSearch(query, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
        )
    }

    /**
     * Fetches hashtags for the stored gender and keeps at most ten in random order. It puts a Top
     * Downloads tag first and, when the config supplies a couple tag, a Couple Wallpaper entry
     * second. A failure empties the tag list.
     */
    fun loadHashTags() {
        disposables.add(
            apiClient.fetchHashTags(FeedbackConfig.withGender(FeedbackConfig.hashTagsUrl, storage.gender))
                .map(ShuffleTakeTenFunction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<MutableList<HashTags>> {
                    override fun accept(list: MutableList<HashTags>) {
                        list.add(
                            0, HashTags(
                                name = App.instance.getString(R.string.top_downloads),
                                hashTag = "topdown"
                            )
                        )
                        val encouragement = AppConfig.config.hashTagCouple
                        // Inserting at index 1 after index 0 is filled keeps this entry directly
                        // after Top Downloads.
                        if (encouragement.isNotEmpty()) list.add(
                            1,
                            HashTags(
                                -2,
                                encouragement,
                                name = App.instance.getString(R.string.couple_wallpaper)
                            )
                        )
                        tagAdapter.setData(list)
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        tagAdapter.setData(emptyList())
                    }
                })
        )
    }

    /**
     * Shuffles the response data in place and returns its first ten items as a subList view; for
     * example, 25 tags yield 10 and 4 tags yield all 4.
     */
    object ShuffleTakeTenFunction :
        Function<ResponseModel<HashTags>, MutableList<HashTags>> {
        override fun apply(response: ResponseModel<HashTags>): MutableList<HashTags> {
            Collections.shuffle(response.data)
            val size = response.data.size
            return if (size > 0) response.data.subList(0, min(10, size)) else response.data
        }
    }

    /**
     * With refresh true, repeating the current query only stops the adapter's loading state, while
     * a different query resets the paging fields and the adapter. A request is sent only while
     * hasMore or the refresh field is true; otherwise loading simply stops.
     */
    fun search(query: String?, refresh: Boolean, autoLoad: Boolean, shuffleResults: Boolean) {
        var query = query
        // A null query takes the current one, so a refresh call with null always matches it and
        // returns early.
        query ?: run { query = this.query }
        if (refresh) {
            if (this.query == query) {
                adapter.stopLoading()
                return
            } else {
                this.autoLoad = autoLoad
                this.shuffleResults = shuffleResults
                page = 1
                this.query = query!!
                hasMore = true
                this.refresh = true
                initialLoadDone = false
                adapter.reset()
            }
        }
        if (hasMore || this.refresh) {
            searchDisposable?.dispose()
            resultsDisposable?.dispose()
            // Each list is fetched while it has more pages; a finished one is replaced
            // with an empty list.
            val allWallpapers = if (!hasMore) Single.just(emptyList<WallpaperModel>()) else Single.timer(100, TimeUnit.MILLISECONDS)
                .flatMap(CachedSearchFetcher<Long, Any>(this, query!!) as Function<Long, Single<ResponseModel<WallpaperModel>>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(WallpaperHasNextMapper<Any, Any>(this) as Function<ResponseModel<WallpaperModel>, List<WallpaperModel>>)
            // Trending videos are fetched only while the refresh field is set, after the same 100
            // ms delay; this chain sets no schedulers of its own.
            val trends = when {
                !this.refresh -> Single.just(emptyList<WallpaperModel>())
                else -> Single.timer(100, TimeUnit.MILLISECONDS)
                    .flatMap(TrendingFetcher<Long, Any>(this, query!!) as Function<Long, Single<ResponseModel<WallpaperModel>>>)
                    .map(TrendsHasNextMapper<Any, Any>(this) as Function<ResponseModel<WallpaperModel>, List<WallpaperModel>>)
            }
            // zip waits for both lists, so an error in either source fails the whole request and
            // goes to the error handler.
            resultsDisposable = (Single.zip(allWallpapers, trends, object : BiFunction<List<WallpaperModel>, List<WallpaperModel>, List<WallpaperModel>> {
                // Inserts one video after every gridSize wallpapers
                override fun apply(wallpapers: List<WallpaperModel>, videos: List<WallpaperModel>): List<WallpaperModel> {
                    if (videos.isEmpty()) return wallpapers
                    val newList = ArrayList<WallpaperModel>()
                    val videosSize = videos.size
                    val gridSize = adapter.gridSize
                    for ((position, wp) in wallpapers.withIndex()) {
                        newList.add(wp)
                        // With gridSize 3, seven wallpapers and two videos, the videos land after
                        // wallpaper indexes 2 and 5, giving w0 w1 w2 v0 w3 w4 w5 v1 w6; any video
                        // beyond the last full row is dropped.
                        val videoPosition = position / gridSize
                        if (videoPosition < videosSize && (position + 1) % gridSize == 0) {
                            newList.add(videos[videoPosition])
                        }
                    }
                    return newList
                }
            }).doOnSubscribe {
                // Full loading is shown only before the query's first response; later pages skip
                // it.
                when {
                    !initialLoadDone -> showLoading(true)
                }
            }.doFinally {
                hideLoading()
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ list: List<WallpaperModel> ->
                    var result = list
                    // Doubling example: [a, b] becomes [a, a.invert(), b, b.invert()].
                    if (this.shuffleResults) {
                        val invertedList = ArrayList<WallpaperModel>()
                        for (model in list) {
                            invertedList.add(model)
                            invertedList.add(model.invert())
                        }
                        result = invertedList
                    }
                    // An empty page leaves the counter unchanged, so the next call asks for the
                    // same page.
                    if (result.isNotEmpty()) page++
                    if (refresh) {
                        // This branch follows the refresh parameter, not the field, so a load-more
                        // call appends through submitWallpapers even while the field is still
                        // true.
                        adapter.submitList(result)
                        wallpaperSubject.onNext(adapter.items)
                    } else {
                        val finalList = adapter.submitWallpapers(result)
                        wallpaperSubject.onNext(finalList)
                    }
                    initialLoadDone = true
                    if (adapter.isItemsEmpty() && this.autoLoad) loadTags()
                }, { e: Throwable ->
                    adapter.stopLoading()
                    // An error also ends the initial load, so the next page does not show the full
                    // loading indicator again.
                    initialLoadDone = true
                    if (adapter.isItemsEmpty() && this.autoLoad) loadTags()
                })
            )
            // Loading starts only for a new query, after the request is already subscribed.
            if (refresh) adapter.startLoading()
        } else adapter.stopLoading()
    }

    /**
     * Loads tags on the IO scheduler through HashTagLoader and passes them to ListUpdateConsumer
     * on the main thread; errors go to ErrorLogger.
     */
    private fun loadTags() {
        disposables.add(
            Single.fromCallable(HashTagLoader)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ListUpdateConsumer<Any>(this), ErrorLogger.INSTANCE)
        )
    }
}
