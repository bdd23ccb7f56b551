/*
 * Holds process-wide values in static fields: the connectivity manager, display metrics, status
 * bar height, hour format, pending key and tag, device brand and language key settings. The
 * getters for the manager and the metrics never return null; if the field is unset, the call ends
 * in an exception instead. Screen width and height are read from the stored metrics, so
 * displayMetrics must be assigned before either is asked for. The status bar height sits behind a
 * not-null delegate, so setStatusBarSize has to run before the first getStatusBarSize.
 */
package app.core;

import android.net.ConnectivityManager;
import android.util.DisplayMetrics;

import app.config.AppConfig;
import app.image.DeviceBrand;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class AppGlobals {
    public static ConnectivityManager connectivityManager;
    public static DisplayMetrics displayMetrics;
    public static String pendingKey;
    public static DeviceBrand deviceBrand;
    public static String pendingTag;
    /**
     * A 24-hour pattern, so a quarter past two in the afternoon reads as 14:15.
     */
    public static String hourFormat = "HH:mm";
    public static boolean configLoaded;
    /** Wallpaper keys per language ("pt_br"), and the key for languages without one. */
    public static List<String> languageKeys = Collections.emptyList();
    public static String defaultKey = AppConfig.DEFAULT_COUNTRY;
    /**
     * Property reference handed to the delegate on every read and write of statusBarSize.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppGlobals.class, "statusBarSize", "getStatusBarSize()I", 0))};
    public static final AppGlobals INSTANCE = new AppGlobals();
    /**
     * Kotlin's notNull delegate throws IllegalStateException if read before any value was set.
     */
    public static final ReadWriteProperty<Object, Integer> statusBarSize$delegate = Delegates.INSTANCE.notNull();

    public static ConnectivityManager getConnectivityManager() {
        ConnectivityManager manager = connectivityManager;
        if (manager == null) {
            l.y.c.j.k("connectivityManager");
            throw null;
        }
        return manager;
    }

    public static DisplayMetrics getDisplayMetrics() {
        DisplayMetrics metrics = displayMetrics;
        if (metrics == null) {
            l.y.c.j.k("displayMetrics");
            throw null;
        }
        return metrics;
    }

    /**
     * Height in pixels, taken from the same metrics object that getDisplayMetrics guards.
     */
    public static int getScreenHeight() {
        DisplayMetrics metrics = displayMetrics;
        if (metrics == null) {
            l.y.c.j.k("displayMetrics");
            throw null;
        }
        return metrics.heightPixels;
    }

    public static int getStatusBarSize() {
        return ((Number) statusBarSize$delegate.getValue(INSTANCE, $$delegatedProperties[0])).intValue();
    }

    public static void setStatusBarSize(int size) {
        statusBarSize$delegate.setValue(INSTANCE, $$delegatedProperties[0], size);
    }

    public static int getScreenWidth() {
        DisplayMetrics metrics = displayMetrics;
        if (metrics == null) {
            l.y.c.j.k("displayMetrics");
            throw null;
        }
        return metrics.widthPixels;
    }
}
