package app.notification.push;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dravinor.video.wallpapers.services.worker.LoggerWorker;

import app.settings.store.LocalStorage;
import r.o.b.b;
import v.a.a;

public final class LoggerWorkerFactory implements b {
    public final a<LocalStorage> storageProvider;

    @Override
    public ListenableWorker a(Context applicationContext_, WorkerParameters workerParams) {
        // Storage comes from the provider on every call, so each worker gets whatever instance it
        // returns then.
        return new LoggerWorker(this.storageProvider.get(), applicationContext_, workerParams);
    }

    public LoggerWorkerFactory(a<LocalStorage> storage_Provider) {
        this.storageProvider = storage_Provider;
    }
}
