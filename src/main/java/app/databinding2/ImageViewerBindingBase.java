/*
 * Holds the editor screen's views as final fields, which a binding subclass sets once through the
 * constructor. ViewDataBinding keeps the root view and the observed-field bookkeeping.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Base of the editor screen's binding, its views in the alphabetical order of their ids.
 */
public abstract class ImageViewerBindingBase extends ViewDataBinding {
    public final ImageButton backButton;

    public final ConstraintLayout containerTop;

    /**
     * A view from the gestures library, so the full image can be zoomed and panned.
     */
    public final GestureImageView imageViewFull;

    public final MaterialCheckBox previewCheckbox;

    public final FrameLayout previewLayout;

    public final TextView setWallpaperButton;

    public final TextView titleTv;

    /**
     * Parameters follow the field order. Swapping the two TextViews, setWallpaperButton and
     * titleTv, still compiles but binds each to the other's view.
     */
    public ImageViewerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageButton backButton, ConstraintLayout containerTop,
                                  GestureImageView imageViewFull, MaterialCheckBox previewCheckbox,
                                  FrameLayout previewLayout, TextView setWallpaperButton, TextView titleTv) {
        // _localFieldCount is the number of observable fields ViewDataBinding tracks for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.containerTop = containerTop;
        this.imageViewFull = imageViewFull;
        this.previewCheckbox = previewCheckbox;
        this.previewLayout = previewLayout;
        this.setWallpaperButton = setWallpaperButton;
        this.titleTv = titleTv;
    }
}
