package app.image

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import java.io.File
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.dravinor.video.wallpapers.App

/**
 * Image loading through Glide's cache.
 */
object ImageCacheUtils {
    /** The file of the image at [url] in Glide's disk cache; get() blocks until it is there. */
    @JvmStatic
    fun loadFile(url: String): FutureTarget<File> = Glide.with(App.getInstance()).downloadOnly().load(url).submit()

    /**
     * Nested object, so Java callers reach it through ImageCacheUtils.ImageLoader.INSTANCE.
     */
    object ImageLoader {
        /**
         * The image at [url] as a bitmap, or null when it cannot be loaded. Blocks until it is
         * loaded, so it must run off the main thread.
         */
        fun load(url: String, transformation: BitmapTransformation?): Bitmap? {
            // Any failure, including a failed or interrupted get(), gives null instead of
            // throwing.
            return try {
                // The application context keeps the request independent of any screen's lifecycle.
                val request = Glide.with(App.getInstance()).asBitmap().load(url)
                (if (transformation != null) request.transform(transformation) else request).submit().get()
            } catch (e: Exception) {
                null
            }
        }

        /** Frees the images Glide holds in memory. */
        fun release() {
            // Glide requires clearMemory to run on the main thread.
            Glide.get(App.getInstance()).clearMemory()
        }
    }
}
