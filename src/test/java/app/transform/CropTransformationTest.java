/*
 * Runs the crop transformation on a 1000x500 bitmap whose left half is red and right half blue,
 * and checks the result through pixel reads. A centre crop into a square box must scale the source
 * to cover the box and centre the seam. A target size of zero makes the transformation take the
 * source's own size.
 */
package app.transform;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTransformationTest {
    private Resource<Bitmap> halfRedHalfBlue() {
        Bitmap source = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 500, 500, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(500, 0, 1000, 500, paint);
        // The source is wrapped in a Glide bitmap resource backed by the application's bitmap
        // pool, which is the form transform takes.
        return BitmapResource.obtain(source, Glide.get(RuntimeEnvironment.getApplication()).getBitmapPool());
    }

    @Test
    public void centerCropCoversTheBoxAndCentresTheSource() {
        CropTransformation crop = new CropTransformation(300, 300, CropTransformation.CropType.CENTER);
        Bitmap out = crop.transform(RuntimeEnvironment.getApplication(), halfRedHalfBlue(), 300, 300).get();
        assertEquals(300, out.getWidth());
        assertEquals(300, out.getHeight());
        // Scaled by 0.6 to 600x300 and shifted left by 150: the seam lands in the middle.
        assertEquals(Color.RED, out.getPixel(140, 150));
        // Pixels 10 px either side of column 150 fall clearly on one colour each.
        assertEquals(Color.BLUE, out.getPixel(160, 150));
    }

    @Test
    public void zeroSizeFallsBackToTheSourceSize() {
        CropTransformation crop = new CropTransformation(0, 0, CropTransformation.CropType.TOP);
        // The 300x300 passed to transform does not override the zero width and height given to the
        // constructor.
        Bitmap out = crop.transform(RuntimeEnvironment.getApplication(), halfRedHalfBlue(), 300, 300).get();
        assertEquals(1000, out.getWidth());
        assertEquals(500, out.getHeight());
        // Once used, the width field holds the source width of 1000.
        assertEquals(1000, crop.width);
    }
}
