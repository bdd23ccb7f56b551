/*
 * Holds the playlist screen's wallpaper adapter, switched into editable playlist mode when built,
 * and a loading flag for the view; when the model is cleared, it disposes its subscriptions and
 * releases the adapter.
 */
package com.dravinor.video.wallpapers.ui.playlist

import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import app.base.viewmodel.ConfigViewModel
import app.settings.store.LocalStorage
import app.ui.wallpaper.adapter.WallpaperAdapter
import app.wallpaper.delete.ScreenType
import com.dravinor.video.wallpapers.App
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase

class PlaylistViewModel internal constructor(
    appDatabase: AppDatabase,
    localStorage: LocalStorage
) : ConfigViewModel() {

    init {
        // The returned LiveData is not kept
        WorkManager.getInstance(App.instance).getWorkInfosForUniqueWorkLiveData("WallpaperChangerTask")
    }

    val playlistController = WallpaperAdapter(ScreenType.PLAYLIST)
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Init blocks and property initializers run in textual order, so this block must stay below
     * the adapter's declaration to see it.
     */
    init {
        playlistController.playlistMode = true
        playlistController.editable = true
    }

    /**
     * The adapter is released here because its lifetime matches the model's.
     */
    override fun onCleared() {
        disposables.dispose()
        playlistController.release()
    }
}
