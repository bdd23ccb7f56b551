/*
 * Sets up process-wide state when the application starts and supplies WorkManager's configuration.
 * onCreate records the instance, then fills AppGlobals with the display metrics, the connectivity
 * service, the status-bar height and the device brand, and getWorkManagerConfiguration builds its
 * configuration from workerFactory when that has been set.
 */
package com.dravinor.video.wallpapers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import app.core.AppGlobals;
import app.image.DeviceBrand;
import app.settings.store.LocalStorage;

/**
 * The application: the one instance, its local storage and the worker factory that WorkManager
 * builds the app's workers with.
 */
public class App extends app.databinding.BaseApplication implements Configuration.Provider {
    public static App instance;

    public LocalStorage localStorage;
    public HiltWorkerFactory workerFactory;

    public static App getInstance() {
        return instance;
    }

    public LocalStorage getStorage() {
        return localStorage;
    }

    @Override
    public void onCreate() {
        // The instance is set before super.onCreate so that code running inside the base class's
        // start-up can already reach getInstance.
        instance = this;
        super.onCreate();
        AppGlobals.displayMetrics = getResources().getDisplayMetrics();
        AppGlobals.connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getIdentifier gives 0 when the platform has no such dimension, and the status bar size
        // is then stored as 0.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        AppGlobals.setStatusBarSize(statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0);
        // The lock-screen preview follows the maker's lock screen (VideoPreviewHolder).
        AppGlobals.deviceBrand = DeviceBrand.OTHER;
        // The comparison ignores case, and a later match overwrites an earlier one; a manufacturer
        // matching no constant keeps OTHER.
        for (DeviceBrand brand : DeviceBrand.values()) {
            if (brand.name().equalsIgnoreCase(Build.MANUFACTURER)) AppGlobals.deviceBrand = brand;
        }
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        Configuration.Builder builder = new Configuration.Builder();
        // Without a factory the builder keeps WorkManager's default worker factory.
        if (workerFactory != null) {
            builder.setWorkerFactory(workerFactory);
        }
        return builder.build();
    }
}
