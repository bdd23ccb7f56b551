/*
 * Builds a ClearDataWorker for the work framework, taking the AppDatabase from its held field each
 * time a worker is requested.
 */
package com.dravinor.video.wallpapers.services.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dravinor.video.wallpapers.di.storage.database.AppDatabase;
import com.dravinor.video.wallpapers.services.worker.ClearDataWorker;

import androidx.hilt.work.WorkerAssistedFactory;
import v.a.a;

public final class ClearDataWorkerFactory implements WorkerAssistedFactory {
    public final a<AppDatabase> databaseProvider;

    @Override
    public ListenableWorker create(Context appContext, WorkerParameters workerParameters) {
        // get() runs on every create rather than once in the constructor; the database comes
        // before the context and parameters the framework supplies.
        return new ClearDataWorker(this.databaseProvider.get(), appContext, workerParameters);
    }

    public ClearDataWorkerFactory(a<AppDatabase> database_Provider) {
        this.databaseProvider = database_Provider;
    }
}
