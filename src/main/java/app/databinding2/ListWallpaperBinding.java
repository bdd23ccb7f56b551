/*
 * Holds the wallpaper list screen's views as final fields, which a binding subclass sets once
 * through the constructor. Screen code reads the header, lists and buttons from them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravinor.video.wallpapers.ui.custom.StatusBarView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base of the wallpaper list screen's binding, its views in the alphabetical order of their ids.
 */
public abstract class ListWallpaperBinding extends ViewDataBinding {
    public final ImageButton backButton;

    public final ConstraintLayout header;

    /**
     * recommendedTags and recyclerView share a type, so swapping them in the constructor compiles
     * but puts the tags where the main list belongs.
     */
    public final RecyclerView recommendedTags;

    public final RecyclerView recyclerView;

    public final FloatingActionButton scrollTopButton;

    public final StatusBarView statusBarView;

    public final TextView titleTv;

    /**
     * Arguments follow the field order, from backButton to titleTv. A subclass must pass each view
     * in that same position.
     */
    public ListWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageButton backButton, ConstraintLayout header, RecyclerView recommendedTags,
                                RecyclerView recyclerView, FloatingActionButton scrollTopButton,
                                StatusBarView statusBarView, TextView titleTv) {
        // _localFieldCount is the number of observable fields ViewDataBinding tracks for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.header = header;
        this.recommendedTags = recommendedTags;
        this.recyclerView = recyclerView;
        this.scrollTopButton = scrollTopButton;
        this.statusBarView = statusBarView;
        this.titleTv = titleTv;
    }
}
