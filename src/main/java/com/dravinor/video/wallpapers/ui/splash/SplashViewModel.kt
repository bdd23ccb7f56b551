/*
 * Splash view model that keeps only the local storage as a field; the repository and database are
 * plain constructor arguments.
 */
package com.dravinor.video.wallpapers.ui.splash

import d.a.a.a.network.api.FeedbackRepository
import app.settings.store.LocalStorage
import app.base.viewmodel.ConfigViewModel
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase

class SplashViewModel(
    api: FeedbackRepository,
    @JvmField val storage: LocalStorage,
    database: AppDatabase
) : ConfigViewModel() {

}
