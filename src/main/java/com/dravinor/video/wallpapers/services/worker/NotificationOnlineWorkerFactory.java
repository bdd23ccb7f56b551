/*
 * Produces NotificationOnlineWorker instances for the work framework, each given the LocalStorage
 * and FeedbackRepository read from two held fields.
 */
package com.dravinor.video.wallpapers.services.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dravinor.video.wallpapers.services.worker.NotificationOnlineWorker;

import d.a.a.a.network.api.FeedbackRepository;
import app.settings.store.LocalStorage;
import androidx.hilt.work.WorkerAssistedFactory;
import v.a.a;

public final class NotificationOnlineWorkerFactory implements WorkerAssistedFactory {
    public final a<LocalStorage> storageProvider;
    public final a<FeedbackRepository> preferencesProvider;

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters workerParameters) {
        // get() is called on both fields at every create, so values are not cached; storage goes
        // first, then the repository, then the framework's context and parameters.
        return new NotificationOnlineWorker(this.storageProvider.get(), this.preferencesProvider.get(), appContext, workerParameters);
    }

    public NotificationOnlineWorkerFactory(a<LocalStorage> storage_Provider, a<FeedbackRepository> preferences_Provider) {
        this.storageProvider = storage_Provider;
        this.preferencesProvider = preferences_Provider;
    }
}
