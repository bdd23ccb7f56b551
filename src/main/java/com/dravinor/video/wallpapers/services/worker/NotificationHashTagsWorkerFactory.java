/*
 * Creates NotificationHashTagsWorker instances for the work framework from LocalStorage,
 * FeedbackRepository and AppDatabase values, read through three held fields whenever a worker is
 * requested.
 */
package com.dravinor.video.wallpapers.services.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;
import com.dravinor.video.wallpapers.services.worker.NotificationHashTagsWorker;

import d.a.a.a.network.api.FeedbackRepository;
import app.settings.store.LocalStorage;
import androidx.hilt.work.WorkerAssistedFactory;
import v.a.a;

public final class NotificationHashTagsWorkerFactory implements WorkerAssistedFactory {
    public final a<LocalStorage> storageProvider;
    public final a<FeedbackRepository> preferencesProvider;
    public final a<AppDatabase> databaseProvider;

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters workerParameters) {
        // Nothing is stored beyond the three fields: each create calls get() on storage,
        // repository and database in turn and passes them in that order, before the context and
        // parameters the framework supplies.
        return new NotificationHashTagsWorker(this.storageProvider.get(), this.preferencesProvider.get(), this.databaseProvider.get(), appContext, workerParameters);
    }

    public NotificationHashTagsWorkerFactory(a<LocalStorage> storage_Provider, a<FeedbackRepository> preferences_Provider, a<AppDatabase> database_Provider) {
        this.storageProvider = storage_Provider;
        this.preferencesProvider = preferences_Provider;
        this.databaseProvider = database_Provider;
    }
}
