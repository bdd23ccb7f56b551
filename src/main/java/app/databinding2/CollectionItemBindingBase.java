/*
 * Base type for a collection list item binding, exposing its image and title views as final fields
 * set once in the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;

public abstract class CollectionItemBindingBase extends ViewDataBinding {
    public final ImageView imageView;

    public final TextView titleTv;

    public CollectionItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView imageView, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);this.imageView = imageView;this.titleTv = titleTv;}

    /**
     * Inflates item_collection_view through the data-binding library with the default component.
     * The library picks the concrete binding for that layout, and attachToRoot decides whether the
     * new view is added to root.
     */
    public static CollectionItemBindingBase inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.item_collection_view, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
