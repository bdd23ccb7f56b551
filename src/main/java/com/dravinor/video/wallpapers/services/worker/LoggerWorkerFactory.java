/*
 * Builds LoggerWorker instances for the work framework, giving each the LocalStorage obtained from
 * its single held field.
 */
package com.dravinor.video.wallpapers.services.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dravinor.video.wallpapers.services.worker.LoggerWorker;

import app.settings.store.LocalStorage;
import androidx.hilt.work.WorkerAssistedFactory;
import v.a.a;

public final class LoggerWorkerFactory implements WorkerAssistedFactory {
    public final a<LocalStorage> storageProvider;

    @Override
    public ListenableWorker create(Context applicationContext_, WorkerParameters workerParams) {
        // get() runs per call, so the factory caches no storage value; the storage precedes the
        // context and parameters in the worker's constructor.
        return new LoggerWorker(this.storageProvider.get(), applicationContext_, workerParams);
    }

    public LoggerWorkerFactory(a<LocalStorage> storage_Provider) {
        this.storageProvider = storage_Provider;
    }
}
