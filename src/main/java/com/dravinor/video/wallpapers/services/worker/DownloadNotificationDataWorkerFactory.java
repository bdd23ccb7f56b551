/*
 * Creates DownloadNotificationDataWorker instances for the work framework, handing each one the
 * LocalStorage and FeedbackRepository read from its two held fields.
 */
package com.dravinor.video.wallpapers.services.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dravinor.video.wallpapers.services.worker.DownloadNotificationDataWorker;

import d.a.a.a.network.api.FeedbackRepository;
import app.settings.store.LocalStorage;
import androidx.hilt.work.WorkerAssistedFactory;
import v.a.a;

public final class DownloadNotificationDataWorkerFactory implements WorkerAssistedFactory {
    public final a<LocalStorage> storageProvider;
    public final a<FeedbackRepository> preferencesProvider;

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters workerParameters) {
        // Both get() calls happen per create rather than at construction; arguments go storage,
        // then repository, then the framework's context and parameters, matching the worker's
        // constructor.
        return new DownloadNotificationDataWorker(this.storageProvider.get(), this.preferencesProvider.get(), appContext, workerParameters);
    }

    public DownloadNotificationDataWorkerFactory(a<LocalStorage> storage_Provider, a<FeedbackRepository> preferences_Provider) {
        this.storageProvider = storage_Provider;
        this.preferencesProvider = preferences_Provider;
    }
}
