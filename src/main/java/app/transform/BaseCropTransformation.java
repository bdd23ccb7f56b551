/*
 * Performs a cover-style crop as a Glide transformation. It reads the target size and anchor from
 * the CropTransformation it runs as, and scales the source so it fills that size completely. It
 * then places the overflow according to the crop type and draws the result into a bitmap taken
 * from Glide's pool. A new pooled resource is returned, or the input resource when no new bitmap
 * was produced.
 */
package app.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public abstract class BaseCropTransformation implements Transformation<Bitmap> {
    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Valid sizes are positive or Target.SIZE_ORIGINAL (Integer.MIN_VALUE); any other size
        // falls through to the exception at the end.
        if (Util.isValidDimensions(outWidth, outHeight)) {
            BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
            Bitmap source = resource.get();
            if (outWidth == Integer.MIN_VALUE) {
                outWidth = source.getWidth();
            }
            if (outHeight == Integer.MIN_VALUE) {
                outHeight = source.getHeight();
            }
            context.getApplicationContext();
            // The cast means only CropTransformation can run this code; its width and height, not
            // outWidth and outHeight, set the output size.
            CropTransformation crop = (CropTransformation) this;
            int safeWidth = crop.width;
            // A zero width or height takes the source size and is written back into the fields, so
            // later calls, equals and the cache key all see that size.
            if (safeWidth == 0) {
                safeWidth = source.getWidth();
            }

            crop.width = safeWidth;
            safeWidth = crop.height;
            if (safeWidth == 0) {
                safeWidth = source.getHeight();
            }

            crop.height = safeWidth;
            // A source with no config falls back to ARGB_8888.
            Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
            Bitmap outBitmap = bitmapPool.get(crop.width, crop.height, config);
            outBitmap.setHasAlpha(true);
            // The larger of the two ratios makes the scaled source cover the whole output, and the
            // overflow is cropped. Example: a 400x1000 source into 200x200 gives a scale of
            // max(0.5, 0.2) = 0.5, a scaled size of 200x500, and a left offset of 0.
            float scale = Math.max(((float) crop.width / (float) source.getWidth()), ((float) crop.height / (float) source.getHeight()));
            float scaledWidth = ((float) source.getWidth()) * scale;
            float scaledHeight = ((float) source.getHeight()) * scale;
            float left = (((float) crop.width) - scaledWidth) / 2.0f;
            float top = 0.0f;
            // TOP (ordinal 0) keeps top at 0. In the example, CENTER gives (200-500)/2 = -150 and
            // BOTTOM gives -300, which pushes the overflow off the opposite edge.
            switch (crop.cropType.ordinal()) {
                case 1:
                    top = (((float) crop.height) - scaledHeight) / 2.0f;
                    break;
                case 2:
                    top = ((float) crop.height) - scaledHeight;
                    break;
            }
            RectF targetRect = new RectF(left, top, scaledWidth + left, scaledHeight + top);
            outBitmap.setDensity(source.getDensity());
            // A null source rect draws the whole source into targetRect, and anything outside the
            // canvas is clipped.
            new Canvas(outBitmap).drawBitmap(source, null, targetRect, null);
            // A newly drawn bitmap is wrapped in a pooled resource so Glide can recycle it.
            if (!source.equals(outBitmap)) {
                return BitmapResource.obtain(outBitmap, bitmapPool);
            }
            return resource;
        }
        throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
}
