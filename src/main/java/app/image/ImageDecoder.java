/*
 * Decodes the image behind a content URI into a bitmap that is downsampled toward a target size,
 * which defaults to the screen size. The work takes two passes: first only the header is read
 * through a file descriptor to learn the dimensions, then the pixels are decoded from an input
 * stream using a power-of-two sample size. Each resource is closed before the next step runs. Null
 * comes back when the header cannot be read, when no stream can be opened, or when any Exception
 * is thrown.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.dravinor.video.wallpapers.App;

import app.core.AppGlobals;

import kotlin.io.CloseableKt;

import java.io.Closeable;
import java.io.InputStream;

public final class ImageDecoder {
    public static final ImageDecoder INSTANCE = new ImageDecoder();

    public static Bitmap decodeBitmap(ImageDecoder instance, Uri uri, int expectedWidth, int expectedHeight, int mask) {
        Bitmap bitmap;
        // Bits 2 and 4 of mask replace the given width and height with the screen width and
        // height, so callers can pass placeholder values.
        if ((mask & 2) != 0) {
            expectedWidth = AppGlobals.getScreenWidth();
        }

        if ((mask & 4) != 0) {
            expectedHeight = AppGlobals.getScreenHeight();
        }

        // Only Exceptions are caught; Errors such as OutOfMemoryError still reach the caller.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The bounds pass reads through a file descriptor, which is closed before the pixel
            // stream is opened.
            Closeable closeable = App.getInstance().getContentResolver().openFileDescriptor(uri, "r");
            if (closeable != null) {
                ParcelFileDescriptor it = (ParcelFileDescriptor) closeable;

                try {
                    BitmapFactory.decodeFileDescriptor(it.getFileDescriptor(), new Rect(), options);
                } catch (Throwable throwable) {
                    // Closes the descriptor with the failure attached, then rethrows it to the
                    // outer catch, which turns it into a null result.
                    try {
                        throw throwable;
                    } finally {
                        CloseableKt.closeFinally(closeable, throwable);
                    }
                }
                CloseableKt.closeFinally(closeable, null);
            }

            // BitmapFactory sets -1 when it could not parse the header; in that case nothing is
            // decoded.
            if (options.outWidth != -1 && options.outHeight != -1) {
                closeable = App.getInstance().getContentResolver().openInputStream(uri);
                if (closeable == null) {
                    return null;
                }

                try {
                    int height = options.outHeight;
                    int width = options.outWidth;
                    int inSampleSize = 1;
                    // Images already within the requested size decode at full scale. Example: a
                    // 3000x4000 image with a 1080x1920 target gives halves of 1500x2000. With a
                    // sample size of 1, 2000>=1920 and 1500>=1080, so the size grows to 2. With 2,
                    // 1000<1920 and the loop stops, so the result is a 1500x2000 bitmap.
                    if (height > expectedHeight || width > expectedWidth) {
                        int halfWidth = width / 2;

                        // largest power of two that keeps both sides at or above the requested size
                        for (int halfHeight = height / 2; halfHeight / inSampleSize >= expectedHeight && halfWidth / inSampleSize >= expectedWidth; inSampleSize *= 2) {
                            ;
                        }
                    }

                    options.inSampleSize = inSampleSize;
                    // Must be reset, or the second decode would again return only bounds and no
                    // pixels.
                    options.inJustDecodeBounds = false;

                    bitmap = BitmapFactory.decodeStream((InputStream) closeable, null, options);

                } catch (Throwable throwable) {
                    // Closes the stream with the failure attached and rethrows it.
                    try {
                        throw throwable;
                    } finally {
                        CloseableKt.closeFinally(closeable, throwable);
                    }
                }

                CloseableKt.closeFinally(closeable, null);
                return bitmap;
            }

        } catch (Exception exception) {
            // any failure while decoding yields null
        }

        return null;
    }
}
