/*
 * Shows up to four suggested apps, fetched once from a URL built from FeedbackConfig and the
 * stored gender. loadMoreApps delays the request by 500 ms, runs it on the io scheduler and
 * delivers the result on the main thread into adapter. Lists longer than four are cut to a random
 * run of consecutive entries. Thumbnails load only when a RequestManager has been assigned to
 * requestManager.
 */
package com.dravinor.video.wallpapers.ui.appsuggestion

import com.dravinor.video.wallpapers.R
import com.dravinor.video.wallpapers.data.model.MoreAppModel
import app.adapter.BindingListAdapter
import app.base.viewmodel.ConfigViewModel
import app.config.FeedbackConfig
import app.settings.store.LocalStorage
import d.a.a.a.network.api.FeedbackRepository as APIClient
import app.databinding2.MoreAppItemBindingBase
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Random
import java.util.concurrent.TimeUnit

class AppSuggestionViewModel(
    private val apiClient: APIClient,
    private val localStorage: LocalStorage
) : ConfigViewModel() {
    /**
     * Binds each MoreAppModel to item_more_app, loads its banner image, and routes install-button
     * taps to the adapter's itemClickListener along with the bound position and item.
     */
    @JvmField val adapter = object : BindingListAdapter<MoreAppModel, MoreAppItemBindingBase>(
        { R.layout.item_more_app },
        { binding, model, _ -> binding.moreApp = model }
    ) {
        override fun getEnabled() = false
        override fun onBindViewHolder(holder: BindingListAdapter.BaseViewHolder<MoreAppModel, MoreAppItemBindingBase>, position: Int) {
            super.onBindViewHolder(holder, position)
            // While requestManager is null, rows bind without loading an image.
            requestManager?.run {
                val model = items[position]
                val thumbUrl = model.toUrl()
                load(thumbUrl).into(holder.binding.appBanner)
            }
            holder.binding.installButton.setOnClickListener {
                itemClickListener?.invoke(position, getItem(position))
            }
        }
    }
    private val suggestionCount = 4
    @JvmField var requestManager: RequestManager? = null
    fun loadMoreApps() {
        // Once the adapter holds items, later calls do nothing, so suggestions are fetched at most
        // once per populated adapter.
        if (adapter.items.isNotEmpty())
            return
        // Drops any earlier pending request so repeated calls do not run side by side.
        disposables.clear()
        val appConfig = FeedbackConfig
        val gender = localStorage.gender
        val configUrl = appConfig.buildUrl(appConfig.urlTemplate, gender)
        // The 500 ms timer fires once, and flatMap then swaps it for the network call.
        disposables.add(Observable.timer(500L, TimeUnit.MILLISECONDS).flatMap {
            apiClient.fetchMoreApps(configUrl).toObservable()
        }.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            showLoading(true)
        }.doFinally {
            postDefaultConfig()
        }.subscribeOn(Schedulers.io()).doOnSubscribe {
            showLoading()
        }.doFinally {
            postDefaultConfig()
        }.subscribe({
            val source = it.data
            val size = source.size
            adapter.setItems(
                if (size > suggestionCount) {
                    // Take consecutive items from a random start, wrapping around the list
                    val random = Random()
                    // For example, with 6 items and a start of 4, the picks are indices 4, 5, 0
                    // and 1.
                    var to = random.nextInt(size)
                    mutableListOf<MoreAppModel>().apply {
                        while (true) {
                            add(source[to])
                            // Because size is above four here, the loop stops before it wraps back
                            // to the start, so no entry repeats.
                            if (this.size == suggestionCount) break
                            to++
                            if (to == source.size) {
                                to = 0
                            }
                        }
                    }
                } else {
                    // Four items or fewer are shown as they are.
                    it.data
                }
            )
        }, {
        }))
    }
}
