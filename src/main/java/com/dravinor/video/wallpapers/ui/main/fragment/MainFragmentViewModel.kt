/*
 * Screen model for the main fragment: it accepts an API client, local storage and a database
 * without keeping any of them, and only disposes its inherited subscriptions when cleared.
 */
package com.dravinor.video.wallpapers.ui.main.fragment

import app.base.viewmodel.ConfigViewModel
import d.a.a.a.network.api.FeedbackRepository as ApiClient
import app.settings.store.LocalStorage
import com.dravinor.video.wallpapers.di.storage.database.AppDatabase

@Suppress("unused")
class MainFragmentViewModel internal constructor(
    apiClient: ApiClient,
    localStorage: LocalStorage,
    database: AppDatabase
) : ConfigViewModel() {

    override fun onCleared() {
        disposables.dispose()
    }
}
