/*
 * Loads the category list once into a CategoryAdapter. The request URL is built from
 * FeedbackConfig, the stored gender, the locale and the device country. A 200 ms timer delays the
 * request, which runs on the io scheduler. Its result reaches the main thread, where a video
 * category is put first when live wallpapers are supported.
 */
package com.dravinor.video.wallpapers.ui.collection

import com.dravinor.video.wallpapers.App
import com.dravinor.video.wallpapers.data.model.CategoryModel
import com.dravinor.video.wallpapers.data.api.ResponseModel
import app.base.viewmodel.ConfigViewModel
import app.collection.CategoryAdapter
import app.collection.EmptyResponseFallback
import app.collection.ResponseDataUnwrapper
import app.config.FeedbackConfig
import app.core.util.DeviceInfo
import app.settings.store.LocalStorage
import d.a.a.a.network.api.FeedbackRepository as APIClient
import app.wallpaper.WallpaperSetter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CollectionViewModel(api: APIClient, storage: LocalStorage) : ConfigViewModel() {
    private val apiClient: APIClient
    private val localStorage: LocalStorage
    @JvmField val adapter: CategoryAdapter = CategoryAdapter()
    init {
        apiClient = api
        localStorage = storage
        // The adapter is created enabled, unlike the suggestion list.
        adapter.enabled = true
    }
    fun loadCollections() {
        // Fetches only while the adapter is empty, so a loaded list is not requested again.
        if (adapter.isItemsEmpty()){
            disposables.clear()
            disposables.add(Observable.timer(200L, TimeUnit.MILLISECONDS)
                .flatMapSingle {
                    val appConfig = FeedbackConfig
                    val gender = localStorage.gender
                    val baseUrl = appConfig.baseUrl
                    // The format arguments, in order, are the category key, the fixed values 0 and
                    // 100, the locale code, the gender and the country.
                    val path = String.format(
                        appConfig.categoryUrlFormat,
                        appConfig.categoryKey,
                        0.toString(),
                        100.toString(),
                        appConfig.getLocaleCode(),
                        gender,
                        DeviceInfo.getCountry(App.getInstance())
                    )
                    // A failed request is replaced by EmptyResponseFallback's value before
                    // unwrapping, so errors reach the list mapping instead of the empty error
                    // handler below.
                    apiClient.fetchCategory(baseUrl + path)
                        .onErrorReturn(EmptyResponseFallback.INSTANCE as io.reactivex.functions.Function<Throwable, ResponseModel<CategoryModel>>)
                        .map(ResponseDataUnwrapper.INSTANCE as io.reactivex.functions.Function<ResponseModel<CategoryModel>, MutableList<CategoryModel>>)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading() }
                .doFinally { postDefaultConfig() }
                .subscribe({
                    if(WallpaperSetter.isLiveWallpaperSupported()){
                        // Inserts at index 0 of the unwrapped list, which must therefore be
                        // mutable.
                        it.add(0, CategoryModel(CategoryModel.VIDEO_CATEGORY_ID))
                    }
                    adapter.setData(it)
                }) { }
            )
        }
    }
}
