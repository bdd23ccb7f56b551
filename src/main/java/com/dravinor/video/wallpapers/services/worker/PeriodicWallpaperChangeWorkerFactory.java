/*
 * Supplies PeriodicWallpaperChangeWorker instances to the work framework, each built from
 * LocalStorage and AppDatabase values read through two held fields.
 */
package com.dravinor.video.wallpapers.services.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;
import com.dravinor.video.wallpapers.services.worker.PeriodicWallpaperChangeWorker;

import app.settings.store.LocalStorage;
import androidx.hilt.work.WorkerAssistedFactory;
import v.a.a;

public final class PeriodicWallpaperChangeWorkerFactory implements WorkerAssistedFactory {
    public final a<LocalStorage> storageProvider;
    public final a<AppDatabase> databaseProvider;

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters workerParameters) {
        // Each create calls get() on both fields, so nothing is cached in the factory; storage
        // comes first, then the database, then the context and parameters from the framework.
        return new PeriodicWallpaperChangeWorker(this.storageProvider.get(), this.databaseProvider.get(), appContext, workerParameters);
    }

    public PeriodicWallpaperChangeWorkerFactory(a<LocalStorage> storage_Provider, a<AppDatabase> database_Provider) {
        this.storageProvider = storage_Provider;
        this.databaseProvider = database_Provider;
    }
}
