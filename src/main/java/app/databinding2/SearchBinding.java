/*
 * Declares the search screen's views in final fields: app bar, collapsing toolbar, back and cancel
 * controls, filter tabs, the custom SearchView, a progress bar, no-result and suggestion texts and
 * three RecyclerViews. It also holds the SearchViewModel in mViewModel. Subclasses implement
 * setViewModel to set mViewModel and request a rebind, and FragmentSearchBinding's executeBindings
 * reads the model from that field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravinor.video.wallpapers.ui.custom.SearchView;
import com.dravinor.video.wallpapers.ui.search.SearchViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class SearchBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final ImageButton backButton;

    /**
     * A TextView rather than a button widget; FragmentSearchBinding fills it from
     * R.id.cancel_button.
     */
    public final TextView cancelButton;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final TabLayout filterTabs;

    public final TextView noResultText;

    public final ProgressBar progressBar;

    public final SearchView searchView;

    public final RecyclerView suggestRecycler;

    public final TextView suggestionText;

    public final RecyclerView topTrendsRecycler;

    public final RecyclerView wallpapersRecycler;

    /**
     * Null until setViewModel is called. In that state FragmentSearchBinding binds a null LiveData
     * to searchView.
     */
    public SearchViewModel mViewModel;

    public SearchBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final AppBarLayout appBar,
            final ImageButton backButton,
            final TextView cancelButton,
            final CollapsingToolbarLayout collapsingToolbar,
            final TabLayout filterTabs,
            final TextView noResultText,
            final ProgressBar progressBar,
            final SearchView searchView,
            final RecyclerView suggestRecycler,
            final TextView suggestionText,
            final RecyclerView topTrendsRecycler,
            final RecyclerView wallpapersRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.collapsingToolbar = collapsingToolbar;
        this.filterTabs = filterTabs;
        this.noResultText = noResultText;
        this.progressBar = progressBar;
        this.searchView = searchView;
        this.suggestRecycler = suggestRecycler;
        this.suggestionText = suggestionText;
        this.topTrendsRecycler = topTrendsRecycler;
        this.wallpapersRecycler = wallpapersRecycler;
    }

    /**
     * FragmentSearchBinding's version stores the model, sets dirty bit 0x2, notifies the viewModel
     * property and requests a rebind.
     */
    public abstract void setViewModel(final SearchViewModel viewModel);
}
