package app.ui.listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;

import java.io.File;

/**
 * Opens store pages and shares wallpapers through other apps.
 */
public final class StoreNavigator {

    /**
     * A link with a scheme opens as it is; anything else is taken for a package name.
     */
    public static void open(String link) {
        if (link.contains("://")) {
            view(Uri.parse(link));
        } else {
            openStore(link);
        }
    }

    /**
     * The store app's page of the package, or the store's web page when no store app is there.
     */
    public static void openStore(String packageName) {
        // view() is false when no app handles the market scheme, and only then is the web page
        // opened.
        if (!view(Uri.parse("market://details?id=" + packageName))) {
            view(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
    }

    /**
     * Shares a wallpaper through the chooser: a device wallpaper by its content uri, a server one
     * by its fetched file (action 100) through the FileProvider; false when it cannot be shown.
     */
    public static boolean shareWallpaper(Context context, WallpaperModel wallpaper) {
        // A server wallpaper needs its cached path set first, because new File throws on a null
        // path.
        Uri stream = wallpaper.isFromLocalStorage() ? Uri.parse(wallpaper.getUrl())
                : FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                        new File(wallpaper.isVideo() ? wallpaper.getPathCacheFullVideo() : wallpaper.getPathCacheFull()));
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(wallpaper.isVideo() ? "video/*" : "image/*")
                .putExtra(Intent.EXTRA_STREAM, stream)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // A null title leaves the chooser with its default title.
            context.startActivity(Intent.createChooser(send, null));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * This starts from the application context, which has no task of its own, hence
     * FLAG_ACTIVITY_NEW_TASK. It returns true when some app took the intent.
     */
    private static boolean view(Uri uri) {
        try {
            App.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
