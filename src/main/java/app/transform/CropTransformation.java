/*
 * Holds the target size and vertical anchor for a cover-style crop and defines its identity for
 * Glide caching: equals, hashCode and the disk cache key all depend on width, height and crop
 * type.
 */
package app.transform;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public class CropTransformation extends BaseCropTransformation {
    public int width;
    public int height;
    public CropType cropType;

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Feeding all three settings into the digest gives each combination of settings its own
        // cached result.
        messageDigest.update(("jp.wasabeef.glide.transformations.CropTransformation.1" + this.width + this.height + this.cropType).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {

        // Two transformations are equal only when width, height and crop type all match,
        // consistent with hashCode and the cache key.
        if (o instanceof CropTransformation) {
            CropTransformation other = (CropTransformation)o;
            int w = other.width;
            if (w== this.width) {
                w = other.height;
                if (w == this.height) {
                    if (other.cropType == this.cropType) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    @Override
    public int hashCode() {

        return (-1462327117 + this.width * 100000 + this.height * 1000 + this.cropType.ordinal() * 10);
    }

    @Override
    public String toString() {
        return "CropTransformation(width=" + this.width + ", height=" + this.height + ", cropType=" + this.cropType + ")";
    }

    public CropTransformation(int width, int height, CropType cropType) {
        // CENTER is only an initial value, which the cropType argument replaces two lines later.
        this.cropType = CropType.CENTER;
        this.width = width;
        this.height = height;
        this.cropType = cropType;
    }

    /**
     * Constant order matters because the transform chooses the top offset by ordinal.
     */
    public enum CropType {
        TOP,
        CENTER,
        BOTTOM
    }
}
