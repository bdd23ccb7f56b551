/*
 * RxJava mapping from a Uri to a Boolean: it decodes the image with ImageDecoder and applies the
 * bitmap as wallpaper for the WallpaperTarget given at construction, reporting the setter's
 * result.
 */
package app.editor;

import android.graphics.Bitmap;
import android.net.Uri;

import app.image.ImageDecoder;
import app.wallpaper.WallpaperSetter;
import app.wallpaper.WallpaperSetter.WallpaperTarget;
import io.reactivex.functions.Function;

public final class UriBitmapMapper<T, R>
    implements Function {

    public final WallpaperTarget processor;

    @Override
    public Object apply(Object obj) {
        Uri uri = (Uri)obj;
        Bitmap bitmap = ImageDecoder.decodeBitmap(ImageDecoder.INSTANCE, uri, 0, 0, 6);
        // A failed decode (null bitmap) gives false without ever calling WallpaperSetter.
        boolean flag;
        if (bitmap != null)
            flag = WallpaperSetter.INSTANCE.setWallpaper(bitmap, processor);
        else
            flag = false;

        return Boolean.valueOf(flag);
    }

    public UriBitmapMapper(WallpaperTarget target) {
        super();
        processor = target;
    }
}
