package com.dravinor.video.wallpapers.ui.main

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.ConfigViewModel
import app.config.AppConfig
import app.core.AppGlobals
import app.main.viewmodel.ConfigErrorConsumer
import app.main.viewmodel.ConfigLoadMapper
import app.main.viewmodel.ConfigResponseMapper
import app.main.viewmodel.ConfigSuccessConsumer
import app.main.viewmodel.FailureFlagConsumer
import app.main.viewmodel.ReloadConsumer
import app.main.viewmodel.ViewModelRunnable
import app.main.viewmodel.WallpaperChangerConsumer
import app.main.viewmodel.WallpaperKeySource
import app.main.viewmodel.WallpaperSaveTask
import app.settings.store.LocalStorage
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase
import d.a.a.a.network.api.FeedbackRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import com.dravinor.video.wallpapers.data.model.ConfigModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale

/**
 * The activity's view model: the config load chain at start (wallpaper key -> country -> config),
 * the storage polling and the live-wallpaper save; its steps are the app.main.viewmodel classes.
 */
@Suppress("UNCHECKED_CAST")
class MainViewModel(
    @JvmField val api: FeedbackRepository,
    @JvmField val storage: LocalStorage,
    database: AppDatabase
) : ConfigViewModel() {
    /**
     * Aliases for the helper classes of the load chain.
     */
    val feedbackRepository: FeedbackRepository get() = api
    val compositeDisposable: CompositeDisposable get() = disposables

    /** The result of save: true once the video is cached, false when it failed. */
    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    /** True once the config's common info is applied, false when the load failed. */
    @JvmField
    val configReady = MutableLiveData<Boolean>()

    /** Hours until the hashtag reminder; negative until calculated. */
    var hashTagsDelayHours = -1

    @JvmField
    val workerDisposable = CompositeDisposable()
    @JvmField
    var storageIntervalDisposable: Disposable? = null

    /**
     * Each call starts a new chain: key, then country, then ConfigModel, on io, delivered on the
     * main thread. Two calls run two loads.
     */
    fun initialize() {
        compositeDisposable.add(
            Single.create(WallpaperKeySource<String>(this))
                .flatMap(ConfigLoadMapper<Any, Any>(this) as Function<String, Single<String>>)
                .flatMap(ConfigResponseMapper<Any, Any>(this) as Function<String, Single<ConfigModel>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ReloadConsumer<Disposable>(this))
                .doFinally(ViewModelRunnable(this))
                .subscribe(ConfigSuccessConsumer<Any>(this), ConfigErrorConsumer<Throwable>(this))
        )
    }

    fun loadCountryName(force: Boolean = false) {
        // Skipped once the config is loaded, unless force is set.
        if (force || !AppGlobals.configLoaded) initialize()
    }

    fun onConfigFailed() {
        configReady.value = false
    }

    fun save(path: String) {
        compositeDisposable.add(
            Single.fromCallable(WallpaperSaveTask<File>(this, path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WallpaperChangerConsumer<Any>(this), FailureFlagConsumer<Throwable>(this))
        )
    }

    fun onNotificationSettingChanged() {
        // false keeps the stored step, so the delay follows the current group.
        hashTagsDelayHours = calculateHashTagsDelay(storage, false)
    }

    fun showMessage(resId: Int) = postAny(resId)

    fun hideLoading() {
        postDefaultConfig()
    }

    /**
     * These two are held outside compositeDisposable, so they are disposed here.
     */
    override fun onCleared() {
        workerDisposable.dispose()
        storageIntervalDisposable?.dispose()
        super.onCleared()
    }

    companion object {
        /** The server's country code, upper case; the device's country when it sends none. */
        @JvmStatic
        fun normalizeCountryCode(viewModel: MainViewModel, code: String): String =
            code.trim().uppercase(Locale.ENGLISH).ifEmpty { AppConfig.country }

        /**
         * Hours until the hashtag reminder: the first number of the current step's group of the
         * config's "hours,count;hours,count" hashTagCouple; a reset starts again at the first group.
         */
        @JvmStatic
        fun calculateHashTagsDelay(storage: LocalStorage, reset: Boolean): Int {
            // The step is reset before it is read, so a reset always uses the first group.
            if (reset) storage.setScenarioStep(0)
            val group = AppConfig.config.hashTagCouple.split(";").getOrNull(storage.getScenarioStep())
            // With "24,3;48,2", step 1 gives 48. A step past the last group, or a group that is
            // not a number, gives 0.
            return group?.split(",")?.get(0)?.trim()?.toIntOrNull() ?: 0
        }
    }
}
