/*
 * Builds NotificationWorker instances for the work framework, each given the LocalStorage taken
 * from its one held field.
 */
package com.dravinor.video.wallpapers.services.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dravinor.video.wallpapers.services.worker.NotificationWorker;

import app.settings.store.LocalStorage;
import androidx.hilt.work.WorkerAssistedFactory;
import v.a.a;

public final class NotificationWorkerFactory implements WorkerAssistedFactory {
    public final a<LocalStorage> storageProvider;

    @Override
    public ListenableWorker create(Context applicationContext_, WorkerParameters workerParams) {
        // The storage value is fetched by get() on every call rather than once in the constructor,
        // and goes ahead of the context and parameters.
        return new NotificationWorker(this.storageProvider.get(), applicationContext_, workerParams);
    }

    public NotificationWorkerFactory(a<LocalStorage> storage_Provider) {
        this.storageProvider = storage_Provider;
    }
}
