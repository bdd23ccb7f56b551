/*
 * Holds the five views of the pager page in final fields set by the constructor. It also offers
 * inflate, which builds the page from its layout through ViewDataBinding.inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dravinor.video.wallpapers.R;

public abstract class ItemViewPagerDetailsBinding2 extends ViewDataBinding {
    public final CardView cardView;
    public final FrameLayout containerVideo;
    public final ImageView ivIconSound;
    public final ImageView imageView;
    public final ProgressBar progressBar;

    /**
     * The third ImageView argument becomes ivIconSound and the first becomes imageView.
     */
    public ItemViewPagerDetailsBinding2(Object obj, View view, int i, CardView cardView, FrameLayout frameLayout, ImageView imageView, ImageView iconSound, ProgressBar progressBar) {
        super(obj, view, i);
        this.cardView = cardView;
        this.containerVideo = frameLayout;
        this.imageView = imageView;
        this.ivIconSound = iconSound;
        this.progressBar = progressBar;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout parameters from XML are
     * not applied until a caller adds the view to a parent; the default binding component is used.
     */
    public static ItemViewPagerDetailsBinding2 inflate(LayoutInflater layoutInflater) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_view_pager_details, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
