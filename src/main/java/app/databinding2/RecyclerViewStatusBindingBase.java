/*
 * Base type for a screen binding with a status bar view, a title, a RecyclerView and their
 * FrameLayout container, each stored once as a public final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerViewStatusBindingBase extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * In FragmentCollectionBinding this is the layout root from slot 0, and its layout tag is
     * cleared there.
     */
    public final FrameLayout container;

    public final com.dravinor.video.wallpapers.ui.custom.StatusBarView statusBar;

    public final TextView titleText;

    public RecyclerViewStatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                            androidx.recyclerview.widget.RecyclerView recyclerView,
                                            FrameLayout container,
                                            com.dravinor.video.wallpapers.ui.custom.StatusBarView statusBar,
                                            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);this.recyclerView = recyclerView;this.container = container;this.statusBar = statusBar;this.titleText = titleText;}
}
