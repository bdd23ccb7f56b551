/*
 * Supplies LastTimeChangedWallpaperWorker instances to the work framework, each built from
 * LocalStorage, FeedbackRepository and AppDatabase values fetched through three held fields at
 * creation time.
 */
package com.dravinor.video.wallpapers.services.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;
import com.dravinor.video.wallpapers.services.worker.LastTimeChangedWallpaperWorker;

import d.a.a.a.network.api.FeedbackRepository;
import app.settings.store.LocalStorage;
import androidx.hilt.work.WorkerAssistedFactory;
import v.a.a;

public final class LastTimeChangedWallpaperWorkerFactory implements WorkerAssistedFactory {
    public final a<LocalStorage> storageProvider;
    public final a<FeedbackRepository> preferencesProvider;
    public final a<AppDatabase> databaseProvider;

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters workerParameters) {
        // Each create calls get() on all three fields, so no value is cached in the factory;
        // results are passed as storage, repository, database, followed by the context and
        // parameters given by the framework.
        return new LastTimeChangedWallpaperWorker(this.storageProvider.get(), this.preferencesProvider.get(), this.databaseProvider.get(), appContext, workerParameters);
    }

    public LastTimeChangedWallpaperWorkerFactory(a<LocalStorage> storage_Provider, a<FeedbackRepository> preferences_Provider, a<AppDatabase> database_Provider) {
        this.storageProvider = storage_Provider;
        this.preferencesProvider = preferences_Provider;
        this.databaseProvider = database_Provider;
    }
}
