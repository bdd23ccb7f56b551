/*
 * Answers whether the device can use the app's live wallpaper, computed once and cached, and sets
 * a bitmap as the home, lock or both wallpapers. The live wallpaper check needs the system live
 * wallpaper feature, a build not on the excluded list, and an activity that can handle the
 * change-live-wallpaper intent for the LiveWallpaper service. setWallpaper picks WallpaperManager
 * flags from the target and reports an IOException as false.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.services.wallpaper.LiveWallpaper;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import l.y.c.j;

public final class WallpaperSetter {

    public static final WallpaperSetter INSTANCE = new WallpaperSetter();

    /**
     * A device whose Build.VERSION.INCREMENTAL is on this list is reported as not supporting live
     * wallpaper.
     */
    public static final List<String> supportedBuilds = CollectionsKt.listOf("V10.2.2.0.MALMIXM");
    /**
     * Evaluated on the first isLiveWallpaperSupported call and cached for the rest of the process.
     */
    public static final Lazy liveWallpaperSupported = LazyKt.lazy(LiveWallpaperChecker.INSTANCE);

    /**
     * setWallpaper branches on ordinal, so the order HOME = 0, LOCK = 1, BOTH = 2 must not change.
     */
    public static enum WallpaperTarget {
        HOME,
        LOCK,
        BOTH;

        public static final Companion Companion = new Companion(null);

        public static final class Companion {
            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }
    }

    private static final class LiveWallpaperChecker extends Lambda<Boolean> implements Function0<Boolean> {

        public static final LiveWallpaperChecker INSTANCE = new LiveWallpaperChecker();

        LiveWallpaperChecker() {
            super(0);
        }

        public final Boolean invoke() {
            PackageManager pm = App.getInstance().getPackageManager();
            j.d(pm, "packageManager");
            FeatureInfo[] features = pm.getSystemAvailableFeatures();
            j.d(features, "packageManager.systemAvailableFeatures");

            // Check that a live wallpaper picker can handle our service
            Context context = App.getInstance();
            // The check passes only if some activity resolves this intent with the app's
            // LiveWallpaper service as the target component.
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                    new ComponentName(context, LiveWallpaper.class));
            boolean activityExists = intent.resolveActivity(context.getPackageManager()) != null;

            // The result is true only when the live wallpaper feature is listed, the build is not
            // excluded and the intent resolves; an empty feature array gives false.
            boolean supported = false;
            int length = features.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    supported = false;
                    break;
                }
                FeatureInfo feature = features[i];
                if (j.a("android.software.live_wallpaper", feature.name)) {
                    String incremental = Build.VERSION.INCREMENTAL;
                    if (!supportedBuilds.contains(incremental) && activityExists) {
                        supported = true;
                        break;
                    }
                }
                i++;
            }
            return supported;
        }
    }

    public static boolean isLiveWallpaperSupported() {
        return ((Boolean) liveWallpaperSupported.getValue()).booleanValue();
    }

    /**
     * On API 24 and up, HOME uses FLAG_SYSTEM (1) and LOCK uses FLAG_LOCK (2). Any IOException
     * from WallpaperManager makes the result false.
     */
    public static boolean setWallpaper(Bitmap bitmap, WallpaperTarget type) {
        j.e(bitmap, "bitmap");
        j.e(type, "type");
        WallpaperManager wm = WallpaperManager.getInstance(App.getInstance());
        try {
            int i = type.ordinal();
            if (i != 0) {
                if (i == 1) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        wm.setBitmap(bitmap, null, false, 2);
                    }
                    return true;
                }
            } else if (Build.VERSION.SDK_INT >= 24) {
                wm.setBitmap(bitmap, null, false, 1);
                return true;
            }
            // BOTH always ends here, and so does HOME below API 24; the single-argument setBitmap
            // makes no home or lock distinction.
            wm.setBitmap(bitmap);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
