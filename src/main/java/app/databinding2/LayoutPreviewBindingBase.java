/*
 * Keeps the home-screen preview's views as final fields, which a binding subclass sets once
 * through the constructor. Code that fills the preview reads them directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the home-screen preview: the date text and the eight app icons, in the alphabetical
 * order of their ids.
 */
public abstract class LayoutPreviewBindingBase extends ViewDataBinding {
    public final ImageView callGoogle;

    public final ImageView cameraGoogle;

    public final ImageView chromeGoogle;

    public final ImageView imageGoogle;

    public final ImageView messageGoogle;

    public final ImageView newsGoogle;

    public final ImageView photosGoogle;

    public final TextView previewDateTime;

    public final ImageView storeGoogle;

    /**
     * The seven icons callGoogle through photosGoogle come first, then previewDateTime as the
     * eighth view argument, then storeGoogle. Because the icons share one type, passing two of
     * them in swapped order compiles but shows the wrong icons.
     */
    public LayoutPreviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView callGoogle, ImageView cameraGoogle, ImageView chromeGoogle,
                                    ImageView imageGoogle, ImageView messageGoogle, ImageView newsGoogle,
                                    ImageView photosGoogle, TextView previewDateTime, ImageView storeGoogle) {
        // super must run first. It stores the component and root before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.callGoogle = callGoogle;
        this.cameraGoogle = cameraGoogle;
        this.chromeGoogle = chromeGoogle;
        this.imageGoogle = imageGoogle;
        this.messageGoogle = messageGoogle;
        this.newsGoogle = newsGoogle;
        this.photosGoogle = photosGoogle;
        this.previewDateTime = previewDateTime;
        this.storeGoogle = storeGoogle;
    }
}
