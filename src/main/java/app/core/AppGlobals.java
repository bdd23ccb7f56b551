package app.core;

import android.net.ConnectivityManager;
import android.util.DisplayMetrics;

import app.image.DeviceBrand;

import l.a.j;
import l.y.c.m;
import l.y.c.u_2;
import l.z.a;

/**
 * The static fields must be assigned before any getter runs. A null field leads to j.k with its
 * name, and the getter never returns a value.
 */
public final class AppGlobals {
    public static ConnectivityManager connectivityManager;
    public static DisplayMetrics displayMetrics;
    public static String pendingKey;
    public static DeviceBrand appSettings;
    public static String pendingTag;
    /**
     * Entry 0 describes statusBarSize, and getStatusBarSize passes it to the delegate.
     */
    public static final j[] $$delegatedProperties = {u_2.b(new m(AppGlobals.class, "statusBarSize", "getStatusBarSize()I", 0))};
    public static final AppGlobals INSTANCE = new AppGlobals();
    public static final l.z.c statusBarSize$delegate = new a<>();

    public final ConnectivityManager getConnectivityManager() {
        ConnectivityManager manager = connectivityManager;
        if (manager == null) {
            l.y.c.j.k("connectivityManager");
            throw null;
        }
        return manager;
    }

    public final DisplayMetrics getDisplayMetrics() {
        DisplayMetrics metrics = displayMetrics;
        if (metrics == null) {
            l.y.c.j.k("displayMetrics");
            throw null;
        }
        return metrics;
    }

    /**
     * In pixels, taken from the stored metrics.
     */
    public final int getScreenHeight() {
        DisplayMetrics metrics = displayMetrics;
        if (metrics == null) {
            l.y.c.j.k("displayMetrics");
            throw null;
        }
        return metrics.heightPixels;
    }

    public final int getStatusBarSize() {
        // The delegate's value is read as a Number and narrowed to int.
        return ((Number) statusBarSize$delegate.b(this, $$delegatedProperties[0])).intValue();
    }

    public final int getScreenWidth() {
        DisplayMetrics metrics = displayMetrics;
        if (metrics == null) {
            l.y.c.j.k("displayMetrics");
            throw null;
        }
        return metrics.widthPixels;
    }
}
