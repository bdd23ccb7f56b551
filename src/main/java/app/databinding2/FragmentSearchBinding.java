/*
 * Binds the search screen, the only layout here that reads data: it observes the query LiveData of
 * a SearchViewModel and hands it to the custom SearchView. dirtyFlags carries three bits: 0x1 when
 * the observed LiveData reports a change, 0x2 when setViewModel stores a new model, and 0x4 for a
 * full invalidation from the constructor or invalidateAll. executeBindings takes and clears these
 * bits under the lock, re-registers the LiveData as local field 0 and pushes it to the view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.custom.SearchView;
import com.dravinor.video.wallpapers.ui.search.SearchViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class FragmentSearchBinding extends SearchBinding {

    /**
     * Index 1 is absent from this table. That slot is the SearchView, which the library fills from
     * its binding tag, so mapBindings still needs 13 slots for indices 0 to 12.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout, 2);
        viewIds.put(R.id.collapsingToolbarLayout, 3);
        viewIds.put(R.id.backButton, 4);
        viewIds.put(R.id.cancel_button, 5);
        viewIds.put(R.id.filterTabs, 6);
        viewIds.put(R.id.suggestionTV, 7);
        viewIds.put(R.id.topTrendsRv, 8);
        viewIds.put(R.id.progressBar, 9);
        viewIds.put(R.id.wallpapersRv, 10);
        viewIds.put(R.id.suggestRv, 11);
        viewIds.put(R.id.noResultTV, 12);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    public FragmentSearchBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    // the views are mapped once and handed to the super constructor
    private FragmentSearchBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, used as field 0 for the query
        // LiveData.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[2]
                , (ImageButton) bindings[4]
                , (TextView) bindings[5]
                , (CollapsingToolbarLayout) bindings[3]
                , (TabLayout) bindings[6]
                , (TextView) bindings[12]
                , (ProgressBar) bindings[9]
                , (SearchView) bindings[1]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[7]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[10]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the SearchView's binding tag once the view has been mapped, as is done for the
        // root.
        this.searchView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, so the caller can tell
        // the value was not applied.
        if (com.dravinor.video.wallpapers.BR.viewModel == variableId) {
            setViewModel((com.dravinor.video.wallpapers.ui.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQueryLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelQueryLiveData(
            androidx.lifecycle.MutableLiveData<String> ViewModelQueryLiveData, int fieldId) {
        // Field id 0 stands for a change to the whole LiveData, which is how value changes arrive.
        // Any other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelQueryGetValue = null;
        androidx.lifecycle.MutableLiveData<String> viewModelQueryLiveData = null;
        SearchViewModel viewModel = mViewModel;

        // The 0x7 mask covers all three bits, so every cause leads to the same full rebind. For
        // example, flags are 0x2 after setViewModel, or 0x6 if the first pass has not yet run.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.queryLiveData
                viewModelQueryLiveData = viewModel.getQueryLiveData();
            }

            // (re)register the observer of local field 0 on the current live data
            updateLiveDataRegistration(0, viewModelQueryLiveData);

            if (viewModelQueryLiveData != null) {
                // read the current value of the live data
                viewModelQueryGetValue = viewModelQueryLiveData.getValue();
            }
        }
        // Passes the LiveData itself rather than its value, so with a null view model the
        // SearchView receives null.
        if ((dirtyFlags & 0x7L) != 0) {
            this.searchView.setTextChanged(viewModelQueryLiveData);
        }
    }

    @Override
    public void setViewModel(SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 marks the model as changed. notifyPropertyChanged then tells this binding's
            // listeners about the viewModel property before the rebind is requested.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dravinor.video.wallpapers.BR.viewModel);
        super.requestRebind();
    }

}
