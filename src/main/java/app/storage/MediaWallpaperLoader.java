/*
 * Lists images, and also videos when live wallpapers are supported, from the shared MediaStore
 * files table, newest first. Each row becomes a WallpaperModel holding the row id as a string, the
 * display name, and a content URI in the image or video collection chosen by media type. It runs
 * as a Callable so it can be executed off the main thread. The cursor is always closed, and a
 * query failure is rethrown after closing. A null cursor yields an empty list.
 */
package app.storage;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;

import app.wallpaper.WallpaperSetter;

import kotlin.io.CloseableKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MediaWallpaperLoader<V> implements Callable {
    public static final MediaWallpaperLoader INSTANCE = new MediaWallpaperLoader();

    @Override
    public Object call() {
        List<WallpaperModel> it = new ArrayList<>();
        String[] projection = {"_id", "_display_name", "media_type"};
        // Media type 1 is image and 3 is video; the video clause is only added when live
        // wallpapers are supported.
        String selection = "media_type = 1" + (WallpaperSetter.INSTANCE.isLiveWallpaperSupported() ? " OR media_type = 3" : "");
        Uri queryUri = MediaStore.Files.getContentUri("external");
        // Sorting by date_added descending puts the newest items first.
        Cursor cursor = App.getInstance().getContentResolver().query(queryUri, projection, selection, null, "date_added DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    WallpaperModel wallpaperModel = new WallpaperModel();
                    int idColumn = cursor.getColumnIndexOrThrow("_id");
                    int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
                    int typeColumn = cursor.getColumnIndexOrThrow("media_type");
                    long id = cursor.getLong(idColumn);
                    // Any type other than 3 is treated as an image.
                    boolean isVideo = cursor.getInt(typeColumn) == 3;
                    String name = cursor.getString(nameColumn);
                    wallpaperModel.setId(String.valueOf(id));
                    wallpaperModel.setName(name);
                    Uri contentUri;
                    // The URI is the collection for the item's type with the row id appended.
                    // Example: a video with id 42 gives the video collection URI ending in /42.
                    if (isVideo) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }

                    String url = ContentUris.withAppendedId(contentUri, id).toString();
                    wallpaperModel.setUrl(url);
                    it.add(wallpaperModel);
                }
            } catch (Throwable throwable) {
                // Closes the cursor with the failure attached and rethrows it, so the caller sees
                // the original exception.
                try {
                    throw throwable;

                } finally {
                    CloseableKt.closeFinally(cursor, throwable);
                }
            }
            CloseableKt.closeFinally(cursor, null);
        }

        return it;
    }
}
