/*
 * Hosts the main screen: a splash over a four-page tab pager, plus routing of incoming intents to
 * the editor, the system live wallpaper chooser, a notification detail page or the search page.
 * The companion startup runs one-time setup per activity instance: pager, remote config, stored
 * flags, storage tasks, ads. onPause moves buffered analytics events to storage and WorkManager
 * and schedules notification workers, and onResume cancels those workers while the app is visible.
 * DetailFragment.pendingWallpaper carries a chosen video from setVideoWallpaper to
 * onActivityResult under request code 3. pendingUri holds a shared image until a storage
 * permission result arrives.
 */
package com.dravinor.video.wallpapers.ui.main

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.dravinor.video.wallpapers.App
import com.dravinor.video.wallpapers.R
import app.ads.AdManager
import com.dravinor.video.wallpapers.ads.OpenAdManager
import app.config.AppConfig
import app.config.FeedbackConfig
import app.wallpaper.WallpaperSetter
import com.dravinor.video.wallpapers.data.model.WallpaperModel
import app.databinding2.ActivityMainBinding
import com.dravinor.video.wallpapers.services.wallpaper.LiveWallpaper
import com.dravinor.video.wallpapers.services.worker.ClearDataWorker
import com.dravinor.video.wallpapers.services.worker.LastTimeChangedWallpaperWorker
import com.dravinor.video.wallpapers.services.worker.LoggerWorker
import com.dravinor.video.wallpapers.services.worker.NotificationHashTagsWorker
import app.analytics.AnalyticsManager
import app.analytics.EventTracker
import app.ui.navigation.FragmentNavigator
import app.adapter.TabPagerAdapter
import app.base.fragment.BaseFragment
import app.collection.CollectionFragment
import app.ui.details.DetailFragment
import app.feedback.rating.ConfirmDialog
import app.feedback.rating.showConfirmDialog
import com.dravinor.video.wallpapers.ui.dialog.ProcessingDialog
import app.feedback.rating.RateInviteDialog
import app.feedback.rating.SoundWallpaperDialog
import app.editor.EditorFragment
import com.dravinor.video.wallpapers.ui.language.LanguageFragment
import app.wallpaper.delete.ListWallpaperFragment
import app.wallpaper.delete.ScreenType
import app.wallpaper.ui.tags.SearchFragment
import app.suggestion.SuggestionFragment
import app.main.viewmodel.*
import app.ui.splash.SplashFragment
import com.dravinor.video.wallpapers.utils.allGranted
import com.dravinor.video.wallpapers.utils.isNetworkConnected
import com.dravinor.video.wallpapers.utils.removeFragment
import com.dravinor.video.wallpapers.utils.requestPermissionStorage
import com.dravinor.video.wallpapers.utils.setGone
import com.dravinor.video.wallpapers.utils.setVisibleAnimated
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import com.dravinor.video.wallpapers.data.model.OriginStorage
import java.util.concurrent.TimeUnit

/**
 * Aliases for the observer types that receive the periodic storage results and errors in startup.
 */
private typealias StorageIntervalConsumer = StorageObserver<Any>
private typealias StorageIntervalErrorConsumer = ErrorObserver<Any>

class MainActivity : BaseBindingActivity<MainViewModel, ActivityMainBinding>() {

    // Created in setupViewPager, so every reader must check ::pagerAdapter.isInitialized first or
    // run after startup.
    private lateinit var pagerAdapter: TabPagerAdapter
    // Connectivity recorded in onStop and refreshed in onResume.
    private var hasInternet = false
    // Image uri waiting for a storage permission result; onRequestPermissionsResult always clears
    // it.
    private var pendingUri: Uri? = null
    // Set when a rate dialog is requested while the activity is not resumed; onResume then retries
    // it and clears the flag.
    private var pendingDialog = false
    // Seeded in startup from the stored "rate_app_key" flag and set once the dialog is posted, so
    // each instance posts it at most once.
    private var rateDialogShown = false

    override val layoutResId: Int = R.layout.activity_main

    override fun getCurrentFragment(): BaseFragment? =
        if (::pagerAdapter.isInitialized) {
            // currentItem indexes the adapter's page list, so this returns the fragment behind the
            // selected tab.
            pagerAdapter.getFragment(dataBinding.viewPager.currentItem)
        } else null

    // Guards startup so its setup runs only once for this instance, even if startup is called
    // again.
    private var startupDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared again in onDestroy.
        AppConfig.isStarted = true
        // Lowercased with a fixed locale so the comparison in onResume does not depend on the
        // default locale's casing rules.
        AppConfig.language = Locale.getDefault().language.lowercase(Locale.ENGLISH)
        // The splash covers the tabs; startup builds the pager under it and loads the config.
        if (savedInstanceState == null) fragmentHost.replaceFragment(SplashFragment(), addToBackStack = false)
        // Called on every onCreate, including after recreation; the pager is built here even when
        // a saved state restored the splash.
        startup(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for request code 101 with every permission granted open the stored uri.
        if (requestCode == 101
            && grantResults.allGranted()
        ) {
            pendingUri?.let(::openEditor)
        }
        // Cleared whatever the result, so a later grant cannot reopen an old uri.
        pendingUri = null
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The path comes from the model stored by setVideoWallpaper: its cached video
                    // path, or toUrl() when that path is null.
                    val path = DetailFragment.pendingWallpaper?.second?.run {
                        pathCacheFullVideo ?: toUrl()
                    }

                    if (path == null) {
                        showToast(R.string.setting_wallpaper_failed)
                    } else {
                        // The observer is attached only once, so repeated results do not stack
                        // several WallpaperResultObserver instances.
                        if (!viewModel.isLoading.hasObservers()) {
                            viewModel.isLoading.observe(
                                this,
                                WallpaperResultObserver(this)
                            )
                        }
                        viewModel.save(path)
                    }
                }
            }
        }
        // Cleared after every result, whatever its code, so a later result cannot reuse a stale
        // wallpaper.
        DetailFragment.pendingWallpaper = null
    }

    override fun onDestroy() {
        AdManager.onDestroy()

        AppConfig.isStarted = false
        // REPLACE keeps at most one pending ClearDataWorker, however many times the activity is
        // destroyed.
        WorkManager.getInstance(App.getInstance()).enqueueUniqueWork(
            "ClearDataWorker", ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<ClearDataWorker>().build()
        )
        super.onDestroy()
        // The static pending wallpaper and EventTracker caches outlive the activity, so they are
        // reset here.
        DetailFragment.pendingWallpaper = null
        EventTracker.supported = false
        EventTracker.cachedTags.clear()
        EventTracker.cachedNames.clear()
        EventTracker.reportedIds.clear()
    }

    override fun onPause() {
        // Buffered events are moved out of memory: the JSON goes to storage under a key such as
        // "logger_1700000000000", and the LoggerWorker gets that key as input and tag. It runs
        // once a network is connected.
        if (EventTracker.pendingEvents.isNotEmpty()) {
            val key = "logger_" + System.currentTimeMillis().toString()
            val json = Gson().toJson(EventTracker.pendingEvents)
            // The buffer is cleared before the worker is queued, so each event is stored under one
            // key only.
            EventTracker.pendingEvents.clear()
            App.getInstance().getStorage().putString(key, json)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequestBuilder<LoggerWorker>()
                .setConstraints(constraints)
                .setInputData(workDataOf("logger_work" to key))
                .addTag(key)
                .build()
            WorkManager.getInstance(App.getInstance()).enqueue(request)
        }

        // Notification workers are scheduled only after startup is ready and notifications are on
        // in storage.
        if (isReady) {
            if (viewModel.storage.isOnNotify()) {
                val hours = viewModel.hashTagsDelayHours
                // A delay of zero or less schedules nothing; onResume recomputes a negative delay.
                if (hours > 0) {
                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED).build()
                    // REPLACE restarts the delay on every pause, so the worker fires only after
                    // the app has stayed in the background for that many hours.
                    WorkManager.getInstance(App.getInstance()).enqueueUniqueWork(
                        "NotificationHashTagsWorker", ExistingWorkPolicy.REPLACE,
                        OneTimeWorkRequestBuilder<NotificationHashTagsWorker>()
                            .setConstraints(constraints)
                            .setInitialDelay(hours.toLong(), TimeUnit.HOURS)
                            .build()
                    )
                }

                // The scenario string is read as a list separated by ";" whose items are separated
                // by ","; only the first number is used. For example "12,3;24" schedules with 12.
                if (!viewModel.storage.hasChangedWallpaper()) {
                    try {
                        if (AppConfig.config.scenarioChangedWallpaper.isNotEmpty()) LastTimeChangedWallpaperWorker.scheduleNotification(
                            AppConfig.config.scenarioChangedWallpaper
                                .split(";")[0].split(",")[0].toInt()
                        )
                    } catch (err: Exception) {
                        // a malformed scenario is ignored
                    }
                }
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isReady) {
            // Being in the foreground resets the notification count and step kept in storage.
            viewModel.storage.setNotifyCount(0)
            viewModel.storage.setNotifyStep(0)
            // A negative delay means it has not been computed yet.
            if (viewModel.hashTagsDelayHours < 0) {
                viewModel.hashTagsDelayHours =
                    MainViewModel.calculateHashTagsDelay(viewModel.storage, true)
            }

            // Both workers are queued only in onPause, so cancelling them here keeps them from
            // firing while the app is visible.
            WorkManager.getInstance(App.getInstance()).cancelUniqueWork("NotificationHashTagsWorker")
            WorkManager.getInstance(App.getInstance()).cancelUniqueWork("LastTimeChangedWallpaperWorker")
        }

        // Retries a rate dialog that was requested while the activity was not resumed.
        if (pendingDialog) {
            showRateDialogIfNeeded()
            pendingDialog = false
        }

        // A language change since onCreate or the last rebuild clears all fragments and forces a
        // new pager, unless the language screen is open.
        val currentLanguage = Locale.getDefault().language.lowercase(Locale.ENGLISH)
        if (currentLanguage != AppConfig.language
            && !LanguageFragment.isShowing
        ) {
            // Deferred through runAfterResume, so the fragment transactions run after the resume
            // has finished.
            runAfterResume {
                AppConfig.language = currentLanguage
                (fragmentHost as FragmentNavigator).clearAll(true)

                setupViewPager(true)
            }
        }

        val isConnected = isNetworkConnected()
        if (hasInternet != isConnected) {
            hasInternet = isConnected
        }
    }

    override fun onStop() {
        super.onStop()
        hasInternet = isNetworkConnected()
    }

    private val onTabClickListener = View.OnClickListener { view ->
        val index = dataBinding.mainTabLayout.children.indexOf(view)
        dataBinding.viewPager.setCurrentItem(index, true)
        // isSelected still holds the state from before this click, so true means the current tab
        // was tapped again.
        if (view.isSelected) {
            // Fragment behind the tapped tab; the casts below assume the page order set in
            // setupViewPager.
            val fragmentIndex = pagerAdapter.getFragment(index)
            when (view.id) {
                R.id.search_button -> {
                    // Tapping search again scrolls the visible list (top trends when the query is
                    // empty, results otherwise) back to the top. If the list is already at the
                    // top, it reloads through onViewReady instead. Nothing happens while the page
                    // is loading or not ready.
                    with(fragmentIndex as SearchFragment) {
                        if (isReady()) {
                            dataBinding.noResultText.setGone(true)
                            if (!isLoading()) {
                                if (viewModel.query.isEmpty()) {
                                    val layoutManager =
                                        dataBinding.topTrendsRecycler.layoutManager as GridLayoutManager
                                    if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                                        dataBinding.topTrendsRecycler.smoothScrollToPosition(0)
                                    } else onViewReady()
                                } else {
                                    val layoutManager =
                                        dataBinding.wallpapersRecycler.layoutManager as GridLayoutManager
                                    if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                                        dataBinding.wallpapersRecycler.smoothScrollToPosition(0)
                                    } else onViewReady()
                                }
                            }
                        }
                    }
                }

                R.id.user_button -> {
                    fragmentIndex as CollectionFragment

                    // Looks up the list page inside the collection's own navigator and applies the
                    // same rule: scroll to the top, or reload when already there.
                    val fragment = fragmentIndex.getNavigator()?.findOrCreateFragment(
                        ListWallpaperFragment::class,
                        "ListWallpaperFragment"
                    ) as ListWallpaperFragment?
                    fragment?.run {
                        if (isReady()) {
                            if (gridLayoutManager.findFirstVisibleItemPosition() != 0) {
                                gridLayoutManager.smoothScrollToPosition(
                                    dataBinding.recyclerView, null, 0
                                )
                            } else onViewReady()
                        }
                    }
                    // without a list page the collection scrolls its own list to the top
                    if (fragment == null && fragmentIndex.isReady()
                        && fragmentIndex.gridLayoutManager.findFirstVisibleItemPosition() != 0
                    ) {
                        fragmentIndex.gridLayoutManager.smoothScrollToPosition(
                            fragmentIndex.dataBinding.recyclerView, null, 0
                        )
                    }
                }
            }
            // Every repeated tap also asks the page to retry.
            fragmentIndex.onRetry()
        } else (pagerAdapter.getFragment(0) as DetailFragment).run {
            setFullscreen(index == 0)
            refreshState()
        }
        // Selection marks are updated last, so the next click sees this tab as selected.
        dataBinding.mainTabLayout.children.forEachIndexed { i, v ->
            v.isSelected = index == i
        }
    }

    // Synchronized, and skipped when an adapter already exists unless force is set, so startup and
    // selectTab never build two pagers. A forced rebuild after a language change replaces the
    // adapter.
    private fun setupViewPager(force: Boolean) = synchronized(this) {
        if (!force && dataBinding.viewPager.adapter != null) return@synchronized

        dataBinding.viewPager.setTouchEnabled(false)
        // A limit of 3 with four pages keeps every page alive, so the cached fragments used by the
        // casts stay valid.
        dataBinding.viewPager.offscreenPageLimit = 3
        pagerAdapter = TabPagerAdapter(supportFragmentManager).apply {
            // Page order is fixed: detail 0, collection 1, search 2, suggestion 3. The tab click
            // handler, openEditor and handleIntent depend on these indexes.
            val fragments = arrayOf(
                DetailFragment(),
                CollectionFragment(),
                SearchFragment(),
                SuggestionFragment()
            )
            (0 until 4).forEach {
                pages.add(Pair(null, fragments[it]))
            }
        }
        dataBinding.viewPager.adapter = pagerAdapter
        for (tabView in dataBinding.mainTabLayout.children) {
            tabView.setOnClickListener(onTabClickListener)
        }
        // Runs the home button's click listener once the tab listeners are attached.
        dataBinding.homeButton.performClick()
    }

    // Returns true only when a dialog was scheduled. When not resumed, it returns false and leaves
    // the request for onResume.
    fun showRateDialogIfNeeded(): Boolean {
        if (isFinishing || isDestroyed || !resumed) {
            pendingDialog = true
            return false
        }
        if (!rateDialogShown) {
            rateDialogShown = true
            // The dialog is shown 2000 ms after this call.
            postDelayed({
                val rateInviteDialog = RateInviteDialog()
                rateInviteDialog.show(
                    supportFragmentManager,
                    RateInviteDialog::class.java.name
                )
            }, 2000)
            return true
        }
        return false
    }

    private var tabsVisible = true
    // Cancels any running animation before hiding, and records the state so setTabLayoutVisible
    // can skip a redundant animation.
    override val hideTabsRunnable = Runnable {
        tabsVisible = false
        dataBinding.mainTabLayout.animate().cancel()
        dataBinding.mainTabLayout.setVisibleAnimated(false)
    }

    override fun setTabLayoutVisible(visible: Boolean) {
        if (isReady) {
            // A pending hide is dropped on every call, so an explicit request wins over a delayed
            // hide.
            handler.removeCallbacks(hideTabsRunnable)
            if (tabsVisible != visible) {
                tabsVisible = visible
                dataBinding.mainTabLayout.setVisibleAnimated(visible)
            }
        }
    }

    // An editor already present is removed without animation, and any processing dialog is closed,
    // before a fresh editor replaces the current fragment.
    fun openEditor(uri: Uri) {
        ((fragmentHost as FragmentNavigator).findOrCreateFragment(
            EditorFragment::class,
            null
        ) as EditorFragment?)?.run {
            removeFragment(animate = false)
        }
        // The search keyboard is hidden only once the pager exists; page 2 is the SearchFragment.
        ProcessingDialog.current?.dismiss()

        ((if (::pagerAdapter.isInitialized) pagerAdapter.pages[2].second as? Fragment else null)
                as SearchFragment?)?.setKeyboardVisible(false)

        fragmentHost.replaceFragment(EditorFragment().apply {
            arguments = Bundle().apply {
                // The uri goes under the key "EditorFragment", and the current time in
                // milliseconds under "1", so each bundle differs.
                putParcelable("EditorFragment", uri)
                putString("1", System.currentTimeMillis().toString())
            }
        }, addToBackStack = false)
    }

    // Returns false without side effects when live wallpapers are not supported. Otherwise it
    // stores the video for onActivityResult and returns true as soon as the flow starts, even if
    // the chooser cannot open.
    fun setVideoWallpaper(path: String, isWithSound: Boolean) =
        if (WallpaperSetter.isLiveWallpaperSupported()) {
            DetailFragment.pendingWallpaper = Pair(
                3,
                WallpaperModel().apply {
                    pathCacheFullVideo = path
                }
            )

            if (isWithSound) {
                SoundWallpaperDialog().apply {
                    // With sound, the chooser opens only when the dialog reports true; false
                    // leaves the pending wallpaper stored until the next activity result clears
                    // it.
                    onSoundChanged = {
                        if (it) {
                            try {
                                // Request code 3 routes the chooser's result to the save branch of
                                // onActivityResult.
                                this@MainActivity.startActivityForResult(
                                    Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                                        putExtra(
                                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(
                                                App.getInstance(), LiveWallpaper::class.java
                                            )
                                        )
                                    }, 3
                                )
                            } catch (err: Exception) {
                                // A missing chooser activity shows a toast instead of failing.
                                this@MainActivity.showToast(R.string.activity_not_found)
                            }
                        }
                    }
                    SoundWallpaperDialog.soundSelected = false
                }.show(supportFragmentManager, "SetSoundWallpaperDialog")
            } else {
                SoundWallpaperDialog.soundSelected = false
                startActivityForResult(
                    Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                        putExtra(
                            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            ComponentName(App.getInstance(), LiveWallpaper::class.java)
                        )
                    }, 3
                )
            }
            true
        } else {
            false
        }

    fun handleIntent(intent: Intent?) {
        // ACTION_SEND takes the first clip item's uri when the clip has at least one item;
        // ACTION_VIEW takes the intent data. Any other action gives null.
        val data = when (intent?.action) {
            Intent.ACTION_SEND -> intent.run {
                clipData?.run {
                    if (clipData?.itemCount ?: 0 > 0) clipData?.getItemAt(0)?.uri else null
                }
            }

            Intent.ACTION_VIEW -> intent.data
            else -> null
        }
        // The notification action carries its values in a nested "NOTIFICATION" bundle; every
        // other intent uses its extras directly.
        val bundle = when (intent?.action) {
            "com.dravinor.video.wallpapers.notification" -> intent.getBundleExtra("NOTIFICATION")
            else -> intent?.extras
        }
        val type = intent?.type
        val shareIntent = intent?.getStringExtra("SHARE_INTENT")
        var handled = false
        if (type != null && data != null) {
            if (type.startsWith("image/")) {
                if (intent?.action == Intent.ACTION_VIEW) {
                    // For viewed images, while requestPermissionStorage returns false, the uri
                    // waits in pendingUri for onRequestPermissionsResult.
                    if (!requestPermissionStorage()) {
                        pendingUri = data
                    } else openEditor(data)
                } else openEditor(data)
                handled = true
            } else if (type.startsWith("video/")) {
                // Sound is chosen unless a SHARE_INTENT extra is present and empty. Since handled
                // takes the return value, an unsupported live wallpaper falls through to the
                // bundle handling below.
                handled = if (shareIntent == null || shareIntent != "") {
                    setVideoWallpaper(data.toString(), true)
                } else setVideoWallpaper(data.toString(), false)
            }
        }
        if (!handled) {
            // Runs only when no media was handled, and only for a non-empty DATA string; ACTION
            // picks the branch.
            bundle?.getString("DATA")?.let { data ->
                if (data.isNotEmpty()) {
                    val action = bundle?.getString("ACTION")
                    when (action) {
                        "LastTimeChangedWallpaperWorker",
                        "NotificationHashTagsWorker",
                        "NotificationOnlineWorker" -> {
                            try {
                                // DATA is parsed as one WallpaperModel and opened alone in a
                                // detail page tagged with "_NOTIFY". A parse failure logs a
                                // failure event instead of opening anything.
                                val item = Gson().fromJson(data, WallpaperModel::class.java)
                                fragmentHost.replaceFragment(
                                    DetailFragment.newInstance(
                                        ScreenType.SEARCH, listOf(item),
                                        0, null
                                    ),
                                    tag = DetailFragment::class.java.name + "_NOTIFY",
                                    addToBackStack = false
                                )
                                AnalyticsManager.HELPER.logEvent(action, null, null, 1L)
                            } catch (err: Exception) {
                                AnalyticsManager.HELPER.logEvent(
                                    AnalyticsManager.AnalyticsEvents.OpenFromNotifyHashTagsFailed.name, null,
                                    err.toString(), 1L
                                )
                            }
                        }
                        "NotificationWeekendWorker" -> {
                            val title = bundle?.getString("TITLE")
                            // Removes every "keysearch:" in the data, so "keysearch:cats" searches
                            // for "cats". selectTab builds the pager first if needed, so page 2
                            // can be cast to SearchFragment.
                            val keySearch = data.replace("keysearch:", "")
                            selectTab(2)
                            (pagerAdapter.getFragment(2) as SearchFragment).applySearch(
                                keySearch,
                                title
                            )
                            AnalyticsManager.HELPER.logEvent(action, null, null, 1L)
                        }
                    }
                }
            }
        }
        // Extras, action, data and flags are wiped, so this intent object triggers nothing if it
        // is handled again.
        intent?.run {
            replaceExtras(null as Bundle?)
            action = null
            this.data = null
            flags = 0
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun selectTab(index: Int, screenType: ScreenType? = null) {
        setupViewPager(false)
        // Out-of-range indexes are ignored after making sure the pager exists.
        if (::pagerAdapter.isInitialized && index >= 0 && index < pagerAdapter.count) {
            dataBinding.viewPager.setCurrentItem(index, true)
            dataBinding.mainTabLayout.children.forEachIndexed { i, v ->
                v.isSelected = index == i
            }
        }
    }

    companion object {
        fun startup(activity: MainActivity) {
            // Setup steps run in this order: pager, remote config fetch, stored rate flag, view
            // model initialize, storage selection, periodic storage task, ads.
            if (!activity.startupDone && !activity.isFinishing) {
                activity.startupDone = true

                val service = activity.viewModel

                activity.setupViewPager(false)
                // The listener is tied to the activity, so the completion callback is not
                // delivered to it after it stops.
                FirebaseRemoteConfig.getInstance().fetchAndActivate()
                    .addOnCompleteListener(
                        activity,
                        ConfigVersionListener(activity)
                    )

                activity.rateDialogShown =
                    service.storage.getObject("rate_app_key", Boolean::class) ?: false
                service.initialize()

                // A stored value is used directly; otherwise StorageSelectTask runs on the io
                // scheduler, and its completion and errors are ignored.
                val result = service.storage.getValue("key_video_best_storage")
                if (!result.isNullOrEmpty()) {
                    FeedbackConfig.bestStorage = result
                } else service.workerDisposable.add(
                    Completable.fromCallable(StorageSelectTask(service))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(EmptyRunnable.INSTANCE, QuietErrorConsumer.INSTANCE)
                )

                val storageInterval = AppConfig.config.storageInterval
                // A previous subscription is disposed before a new one starts. The first tick
                // comes after 5 seconds, then one every storageInterval seconds: with 60 that is
                // at 5, 65, 125 seconds and so on. Each tick goes through DelayedRequestMapper,
                // and results reach the consumers on the main thread.
                if (storageInterval > 0) {
                    service.storageIntervalDisposable?.dispose()
                    service.storageIntervalDisposable = Observable
                        .interval(5, storageInterval, TimeUnit.SECONDS, Schedulers.io())
                        .flatMap(DelayedRequestMapper<Any, Any>(service) as io.reactivex.functions.Function<Long, Observable<OriginStorage>>)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            StorageIntervalConsumer(service),
                            StorageIntervalErrorConsumer(service)
                        )
                }

                AdManager.loadAds()
                OpenAdManager.apply {
                    // Removed first, so a recreated activity does not register the manager twice.
                    App.getInstance().unregisterActivityLifecycleCallbacks(this)
                    App.getInstance().registerActivityLifecycleCallbacks(this)
                    ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
                    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
                }
            }
        }

        @JvmStatic
        fun showUpdateDialog(activity: MainActivity, required: Boolean) {
            if (!activity.isFinishing) {
                // A required update uses the package name trimmed from the "update_pkg_name_key"
                // remote value; an optional one uses this app's own package.
                val packageName =
                    if (required) FirebaseRemoteConfig.getInstance().getString("update_pkg_name_key")
                        .trim() else activity.packageName

                val title = if (required) {
                    activity.getString(R.string.title_dialog_app_die)
                } else activity.getString(
                    R.string.title_dialog_update_app,
                    activity.getString(R.string.app_name),
                )

                // A required dialog cannot be cancelled and has no negative action; an optional
                // one is cancellable and its skip button does nothing.
                showConfirmDialog(
                    fragmentManager = activity.supportFragmentManager,
                    title = title,
                    negativeText = activity.getString(R.string.skip),
                    positiveText = activity.getString(R.string.update),
                    cancelable = !required,
                    onNegative = if (required) null else ({ }),
                    onPositive = ApplyStringAction(packageName)
                )
            }
        }
    }
}
