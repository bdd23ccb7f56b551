/*
 * Base type for a main list item binding. It stores the root card, the image view and two status
 * icons as public final fields, and offers a static inflate for the item_main_recycler_view
 * layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;

public abstract class MainItemBindingBase extends ViewDataBinding {
    public final com.dravinor.video.wallpapers.ui.custom.AnimCardView rootView;

    public final ImageView favoriteStatus;

    public final AppCompatImageView imageView;

    public final ImageView statusLivePhotoView;

    public MainItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  com.dravinor.video.wallpapers.ui.custom.AnimCardView rootView,
                                  ImageView favoriteStatus, AppCompatImageView imageView,
                                  ImageView statusLivePhotoView) {
        super(_bindingComponent, _root, _localFieldCount);this.rootView = rootView;this.favoriteStatus = favoriteStatus;this.imageView = imageView;this.statusLivePhotoView = statusLivePhotoView;}

    /**
     * Uses the default binding component, and the data-binding library chooses the concrete
     * subclass for the layout. With attachToRoot false, LayoutInflater gives the item view root's
     * layout params but does not add it to root.
     */
    public static MainItemBindingBase inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_main_recycler_view,
                root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
