/*
 * Adapts a Glide request listener so that subclasses get a single onFinished callback, whether the
 * drawable loaded or failed.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public abstract class ImageLoadListener implements RequestListener<Drawable> {
    public abstract void onFinished();

    @Override
    public boolean onLoadFailed( GlideException e,
                                 Object model,
                                 Target<Drawable> target, boolean inLoadFinished) {
        onFinished();
        // Returning false leaves Glide to handle the failure as usual, such as showing its error
        // placeholder.
        return false;
    }

    @Override
    public boolean onResourceReady( Drawable resource,
                                    Object model,
                                    Target<Drawable> target,
                                    DataSource dataSource, boolean isFirstResource) {
        onFinished();
        // Returning false lets Glide still set the drawable on the target after onFinished has
        // run.
        return false;
    }
}
