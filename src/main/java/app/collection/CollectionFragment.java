/*
 * Screen that shows categories in a grid. onViewReady wires the ViewModel's adapter to a Glide
 * manager for this fragment, a grid layout manager, a 16 dp spacing decoration and a click
 * handler, then attaches the adapter and a scroll listener to the bound RecyclerView. Collections
 * reload on retry and whenever the fragment becomes menu-visible while ready. The delayed load
 * only reports the screen to analytics.
 */
package app.collection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;
import app.databinding2.RecyclerViewStatusBindingBase;
import app.adapter.BaseRecyclerAdapter;
import app.tabbar.SpacingItemDecoration;

import com.dravinor.video.wallpapers.ui.collection.CollectionViewModel;
import com.dravinor.video.wallpapers.ui.custom.CustomGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import l.y.c.j;

import com.dravinor.video.wallpapers.utils.FragmentExtensions;

public final class CollectionFragment extends BaseCollectionFragment<RecyclerViewStatusBindingBase, CollectionViewModel> {
    public final int layoutId = com.dravinor.video.wallpapers.R.layout.fragment_collection;
    public final CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(contextWrapper, 1, 1, false);
    
    @java.lang.Override
    public void onFragmentStarted() {

    }
    
    @java.lang.Override
    public void onDelayedLoad() {
        AnalyticsManager.HELPER.trackScreen(getActivity(), "CollectionFragment");
    }
    
    @java.lang.Override
    public void onViewReady(View view) {
        j.e(view, "view");
        CollectionViewModel model = (CollectionViewModel) getViewModel();
        if (model == null) {
            throw null;
        }
        j.e(this, "fragment");
        BaseRecyclerAdapter adapter = model.adapter;
        // Glide.with(this) ties image requests to this fragment's lifecycle, so they pause and
        // stop with it.
        RequestManager requestManager = Glide.with(this);
        j.d(requestManager, "Glide.with(fragment)");
        adapter.setRequestManager(requestManager);
        RecyclerView recyclerView = ((RecyclerViewStatusBindingBase) getBinding()).recyclerView;
        j.d(recyclerView, "dataBinding.recyclerView");
        // setHasFixedSize(true) lets the list skip relayout when only item contents change.
        recyclerView.setLayoutManager(gridLayoutManager);
        ((RecyclerViewStatusBindingBase) getBinding()).recyclerView.setHasFixedSize(true);
        // 16 dp in pixels; the adapter and the decoration get the same spacing so item
        // sizes match the gaps.
        SpacingItemDecoration decoration = new SpacingItemDecoration(FragmentExtensions.dpToPx(16.0F));
        getViewModel().adapter.spacing = decoration.spacing;
        getBinding().recyclerView.addItemDecoration(decoration);
        ((CollectionViewModel) getViewModel()).adapter.itemClickListener = new CategoryClickHandler(this);
        RecyclerView adapterRecyclerView = ((RecyclerViewStatusBindingBase) getBinding()).recyclerView;
        j.d(adapterRecyclerView, "dataBinding.recyclerView");
        // The adapter is attached only after its request manager, spacing and click listener are
        // set, so the first bind already has all three.
        adapterRecyclerView.setAdapter(((CollectionViewModel) getViewModel()).adapter);
        RecyclerView boundRecyclerView = ((RecyclerViewStatusBindingBase) getBinding()).recyclerView;
        j.d(boundRecyclerView, "dataBinding.recyclerView");
        addScrollListener(boundRecyclerView);
    }
    
    @java.lang.Override
    public int getLayoutId() {
        return layoutId;
    }
    
    @java.lang.Override
    public void onRetry() {
        // Retries before isReady reports true do nothing.
        if (isReady()) {
            ((CollectionViewModel) getViewModel()).loadCollections();
        }
    }
    
    @java.lang.Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    @java.lang.Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // Each time the fragment is made menu-visible while ready, collections load again, so
        // returning to it refreshes the grid.
        if (isReady() && visible) {
            ((CollectionViewModel) getViewModel()).loadCollections();
        }
    }
    
    public CollectionFragment() {
        super();
    }
}
