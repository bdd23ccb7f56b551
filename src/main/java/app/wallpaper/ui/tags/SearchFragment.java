/*
 * Drives the search screen. onViewReady binds the view model, wires its three adapters (trend
 * tags, wallpaper grid, suggestions) to their recyclers and callbacks, builds three filter tabs
 * and replays any pending query. The screen switches between a suggestions state and a results
 * state by flipping view flags, and searchActive records which one holds. search runs the query,
 * sets searchActive and calls showResultsLayout; onBackPressed and showSuggestions read
 * searchActive to decide what Back does. viewCache memoizes one id lookup and is emptied on start
 * and on view destruction.
 */
package app.wallpaper.ui.tags;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ViewIds;
import app.config.AppConfig;
import app.databinding2.SearchBinding;
import app.tabbar.SpacingItemDecoration;
import app.core.AppGlobals;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.custom.CustomGridLayoutManager;
import com.dravinor.video.wallpapers.ui.search.SearchViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.tabs.TabLayout;

import com.dravinor.video.wallpapers.utils.FragmentExtensions;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

/**
 * Typed on SearchBinding and SearchViewModel, which getBinding and getViewModel are cast to
 * throughout.
 */
public final class SearchFragment extends HiltFragmentBase<SearchBinding, SearchViewModel> {

    /**
     * Set by search and cleared in onBackPressed. It decides whether Back leaves a result list or
     * falls through to the host.
     */
    public boolean searchActive;
    /**
     * Holds a query that applySearch received before the view was ready. onViewReady runs it and
     * then clears it.
     */
    public String pendingQuery;
    /**
     * Id-to-View map created lazily in showSuggestions. It is emptied in onFragmentStarted and
     * onDestroyView so it does not keep views from a destroyed layout.
     */
    public HashMap viewCache;

    public final int layoutId = R.layout.fragment_search;

    /**
     * Every adapter callback and listener is attached here, so code that depends on them must run
     * after this method.
     */
    @Override
    public void onViewReady(View view) {
        ((SearchBinding) getBinding()).setViewModel((SearchViewModel) getViewModel());
        LinearLayout linearLayout = ((SearchBinding) getBinding()).appBar;
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        int statusBarSize = AppGlobals.getStatusBarSize();
        // Header height is the status bar height plus the height_header dimension, both in pixels;
        // for example 24 + 56 gives 80.
        layoutParams.height = statusBarSize + getResources().getDimensionPixelOffset(R.dimen.height_header);
        // One lifecycle-bound Glide RequestManager is shared by tagAdapter and the wallpaper
        // adapter.
        RequestManager requestManager = Glide.with(this);
        getViewModel().tagAdapter.setDataCallback(new ProgressBarHandler(this));
        ((SearchViewModel) getViewModel()).tagAdapter.itemClickListener = new HashTagClickHandler(this);
        ((SearchViewModel) getViewModel()).tagAdapter.setRequestManager(requestManager);
        RecyclerView recyclerView = ((SearchBinding) getBinding()).topTrendsRecycler;
        recyclerView.setLayoutManager(new CustomGridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false));
        ((SearchBinding) getBinding()).topTrendsRecycler.setHasFixedSize(true);
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(FragmentExtensions.dpToPx(16.0f));
        ((SearchViewModel) getViewModel()).tagAdapter.spacing = spacingItemDecoration.spacing;
        ((SearchBinding) getBinding()).topTrendsRecycler.addItemDecoration(spacingItemDecoration);
        RecyclerView recyclerView2 = ((SearchBinding) getBinding()).topTrendsRecycler;
        recyclerView2.setAdapter(((SearchViewModel) getViewModel()).tagAdapter);
        RecyclerView recyclerView3 = ((SearchBinding) getBinding()).wallpapersRecycler;
        // Same setup as topTrendsRecycler, but with 2 instead of 1 as the second argument.
        recyclerView3.setLayoutManager(new CustomGridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false));
        ((SearchBinding) getBinding()).wallpapersRecycler.setHasFixedSize(true);
        RecyclerView recyclerView4 = ((SearchBinding) getBinding()).wallpapersRecycler;
        recyclerView4.setNestedScrollingEnabled(false);
        SpacingItemDecoration spacingItemDecoration2 = new SpacingItemDecoration(FragmentExtensions.dpToPx(8.0f));
        ((SearchViewModel) getViewModel()).adapter.spacing = spacingItemDecoration2.spacing;
        ((SearchBinding) getBinding()).wallpapersRecycler.addItemDecoration(spacingItemDecoration2);
        ((SearchViewModel) getViewModel()).adapter.itemClickListener = new WallpaperClickHandler(this);
        ((SearchViewModel) getViewModel()).adapter.setRequestManager(requestManager);
        RecyclerView recyclerView5 = ((SearchBinding) getBinding()).wallpapersRecycler;
        recyclerView5.setAdapter(((SearchViewModel) getViewModel()).adapter);
        ((SearchViewModel) getViewModel()).hashTagAdapter.itemClickListener = new HashTagSelectHandler(this);
        ((SearchBinding) getBinding()).suggestRecycler.setHasFixedSize(true);
        RecyclerView recyclerView6 = ((SearchBinding) getBinding()).suggestRecycler;
        recyclerView6.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        RecyclerView recyclerView7 = ((SearchBinding) getBinding()).suggestRecycler;
        recyclerView7.setAdapter(((SearchViewModel) getViewModel()).hashTagAdapter);
        RecyclerView recyclerView8 = ((SearchBinding) getBinding()).topTrendsRecycler;
        // Only the trends and wallpaper lists get the base class scroll listener; the suggestion
        // list does not.
        addScrollListener(recyclerView8);
        RecyclerView recyclerView9 = ((SearchBinding) getBinding()).wallpapersRecycler;
        addScrollListener(recyclerView9);
        ((SearchBinding) getBinding()).searchView.setOnSearch(new SearchQueryHandler(this));
        ((SearchBinding) getBinding()).cancelButton.setOnClickListener(new ViewClickListener(0, this));
        ((SearchBinding) getBinding()).searchView.setOnClickEvent(new CancelSearchAction(this));
        ((SearchBinding) getBinding()).backButton.setOnClickListener(new ViewClickListener(1, this));
        getViewModel().adapter.setDataCallback(new WallpaperListObserver(this));
        ((SearchViewModel) getViewModel()).hashTagAdapter.onDataChanged = new SuggestionsVisibilityHandler(this);
        getViewModel().hashTagAdapter.scrolledCallback = new HideKeyboardHandler(this);
        ((SearchViewModel) getViewModel()).hashTagAdapter.onTagClick = new HashTagTextHandler(this);
        TabLayout tabLayout = ((SearchBinding) getBinding()).filterTabs;
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(createTabView(R.string.all));
        // The second argument selects a tab only while the layout is still empty, so "All" becomes
        // the selected tab. If tabs already exist, none of these three is selected.
        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setCustomView(createTabView(R.string.wallpapers));
        tabLayout.addTab(tab2, tabLayout.getTabCount() == 0);
        TabLayout.Tab tab3 = tabLayout.newTab();
        tab3.setCustomView(createTabView(R.string.live_wallpaper));
        tabLayout.addTab(tab3, tabLayout.getTabCount() == 0);
        TabLayout tabLayout2 = ((SearchBinding) getBinding()).filterTabs;
        SearchTabListener searchTabListener = new SearchTabListener(this);
        // The listener is added after the tabs, so it does not receive the initial "All" selection
        // made above.
        tabLayout2.addOnTabSelectedListener(searchTabListener);
        String str = this.pendingQuery;
        if (str != null) {
            // Replayed once: a later view of this fragment does not search it again.
            this.pendingQuery = null;
            applySearch(str, null);
            ((SearchViewModel) getViewModel()).loadHashTags();
            delayedLoadScheduled = true;
        }
    }

    /**
     * Returns true when Back is consumed here. The order of checks is: base handling if not ready,
     * then the suggestions state, then leaving an active search. Otherwise it clears the field and
     * returns false so the host handles Back.
     */
    @Override
    public boolean onBackPressed() {
        if (!isReady()) {
            return super.onBackPressed();
        }
        TextView textView = ((SearchBinding) this.getBinding()).noResultText;
        FragmentExtensions.setVisible(textView, true);
        // showSuggestions has side effects even when it returns false: with no active search it
        // first clears the text and resets the trends views.
        if (this.showSuggestions()) {
            return true;
        }
        if (this.searchActive) {
            // Leaving results reverses the backButton, wallpapersRecycler and topTrendsRecycler
            // flags that showResultsLayout set. It also empties the wallpaper adapter and resets
            // the query, so the next search starts clean.
            this.searchActive = false;
            ImageButton imageButton = ((SearchBinding) this.getBinding()).backButton;
            FragmentExtensions.setVisible(imageButton, true);
            RecyclerView recyclerView = ((SearchBinding) this.getBinding()).wallpapersRecycler;
            FragmentExtensions.setShown(recyclerView, true);
            TabLayout tabLayout = ((SearchBinding) this.getBinding()).filterTabs;
            FragmentExtensions.setShown(tabLayout, true);
            RecyclerView recyclerView2 = ((SearchBinding) this.getBinding()).topTrendsRecycler;
            FragmentExtensions.setShown(recyclerView2, false);
            ((SearchViewModel) this.getViewModel()).adapter.clear();
            TextView textView2 = ((SearchBinding) this.getBinding()).cancelButton;
            FragmentExtensions.setVisible(textView2, true);
            TextView textView3 = ((SearchBinding) this.getBinding()).suggestionText;
            FragmentExtensions.setVisible(textView3, false);
            ((SearchBinding) this.getBinding()).searchView.setText(null);
            ((SearchViewModel) this.getViewModel()).query = "";
            ((SearchBinding) this.getBinding()).searchView.setShowKeyboard(false);
            return true;
        }
        ((SearchBinding) this.getBinding()).searchView.setText("");
        return false;
    }

    /**
     * Builds a tab label with gravity 17 (Gravity.CENTER = CENTER_VERTICAL 16 | CENTER_HORIZONTAL
     * 1), two fixed lines, and colour -1, which is opaque white 0xFFFFFFFF.
     */
    public final TextView createTabView(int i) {
        TextView textView = new TextView(requireContext());
        textView.setGravity(17);
        textView.setLines(2);
        textView.setTextColor(-1);
        textView.setText(i);
        return textView;
    }

    /**
     * Hides the keyboard before the fragment pauses.
     */
    @Override
    public void onPause() {
        ((SearchBinding) this.getBinding()).searchView.setShowKeyboard(false);
        super.onPause();
    }

    /**
     * Moves to the suggestions state and reports whether it did. It returns false when
     * suggestRecycler is invisible and true otherwise. With no active search, the first block runs
     * in both cases.
     */
    public final boolean showSuggestions() {
        if (!this.searchActive) {
            ((SearchBinding) this.getBinding()).searchView.setText("");
            TextView textView = ((SearchBinding) this.getBinding()).suggestionText;
            FragmentExtensions.setVisible(textView, false);
            RecyclerView recyclerView = ((SearchBinding) this.getBinding()).topTrendsRecycler;
            FragmentExtensions.setShown(recyclerView, false);
        }
        RecyclerView recyclerView2 = ((SearchBinding) this.getBinding()).suggestRecycler;
        if (FragmentExtensions.isInvisible(recyclerView2)) {
            return false;
        }
        RecyclerView recyclerView3 = ((SearchBinding) this.getBinding()).suggestRecycler;
        FragmentExtensions.setShown(recyclerView3, true);
        // During a search, the wallpaper grid and trends are swapped. noResultText receives a flag
        // that follows the wallpaper adapter's item count: 0 items passes false, 12 passes true.
        if (this.searchActive) {
            RecyclerView recyclerView4 = ((SearchBinding) this.getBinding()).wallpapersRecycler;
            FragmentExtensions.setShown(recyclerView4, false);
            TextView textView2 = ((SearchBinding) this.getBinding()).suggestionText;
            FragmentExtensions.setVisible(textView2, true);
            RecyclerView recyclerView5 = ((SearchBinding) this.getBinding()).topTrendsRecycler;
            FragmentExtensions.setShown(recyclerView5, true);
            TextView textView3 = ((SearchBinding) this.getBinding()).noResultText;
            FragmentExtensions.setVisible(textView3, ((SearchViewModel) this.getViewModel()).adapter.getItemCount() != 0);
        } else {
            TextView textView4 = ((SearchBinding) this.getBinding()).noResultText;
            FragmentExtensions.setVisible(textView4, true);
            RecyclerView recyclerView6 = ((SearchBinding) this.getBinding()).wallpapersRecycler;
            FragmentExtensions.setShown(recyclerView6, true);
        }
        // Looks up the view with id ViewIds.topTrendsRv through viewCache. On a miss it calls
        // findViewById once and stores the result. With no root view it yields null, and a stored
        // null is looked up again next time.
        int topTrendsRv = ViewIds.topTrendsRv;
        HashMap hashMap = this.viewCache;
        if (hashMap == null) {
            hashMap = new HashMap();
        }
        this.viewCache = hashMap;
        View view = (View) hashMap.get(topTrendsRv);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                view = null;
            } else {
                view = view2.findViewById(topTrendsRv);
                hashMap.put(topTrendsRv, view);
            }
        }
        RecyclerView recyclerView7 = (RecyclerView) view;
        // When that view is invisible, the filter tabs get setShown false as well.
        if (FragmentExtensions.isInvisible(recyclerView7)) {
            TabLayout tabLayout = ((SearchBinding) this.getBinding()).filterTabs;
            FragmentExtensions.setShown(tabLayout, false);
        }
        TextView textView5 = ((SearchBinding) this.getBinding()).cancelButton;
        FragmentExtensions.setVisible(textView5, true);
        ((SearchBinding) this.getBinding()).searchView.setShowKeyboard(false);
        return true;
    }

    /**
     * Static entry point that forwards to search for callers holding a fragment reference.
     */
    public static final void searchFrom(SearchFragment searchFragment, String str, boolean z) {
        searchFragment.search(str, z);
    }

    /**
     * Drops cached views so later lookups go back to findViewById; the map itself stays allocated.
     */
    @Override
    public void onFragmentStarted() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onDelayedLoad() {
        // Sets the progress bar flag to false, then loads hashtags.
        ProgressBar progressBar = ((SearchBinding) this.getBinding()).progressBar;
        FragmentExtensions.setVisible(progressBar, false);
        ((SearchViewModel) this.getViewModel()).loadHashTags();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears viewCache after the base teardown by reusing onFragmentStarted.
        this.onFragmentStarted();
    }

    /**
     * Puts the screen into result mode. onBackPressed later passes the opposite flags for the back
     * button, wallpapers and trends set here.
     */
    public final void showResultsLayout() {
        RecyclerView recyclerView = ((SearchBinding) this.getBinding()).topTrendsRecycler;
        FragmentExtensions.setShown(recyclerView, true);
        TabLayout tabLayout = ((SearchBinding) this.getBinding()).filterTabs;
        FragmentExtensions.setVisible(tabLayout, false);
        RecyclerView recyclerView2 = ((SearchBinding) this.getBinding()).wallpapersRecycler;
        FragmentExtensions.setShown(recyclerView2, false);
        TextView textView = ((SearchBinding) this.getBinding()).noResultText;
        FragmentExtensions.setVisible(textView, true);
        TextView textView2 = ((SearchBinding) this.getBinding()).suggestionText;
        FragmentExtensions.setShown(textView2, true);
        RecyclerView recyclerView3 = ((SearchBinding) this.getBinding()).suggestRecycler;
        FragmentExtensions.setShown(recyclerView3, true);
        TextView textView3 = ((SearchBinding) this.getBinding()).cancelButton;
        FragmentExtensions.setVisible(textView3, true);
        ImageButton imageButton = ((SearchBinding) this.getBinding()).backButton;
        FragmentExtensions.setVisible(imageButton, false);
        ((SearchBinding) this.getBinding()).searchView.setShowKeyboard(false);
    }

    /**
     * str is the hashtag query and str2 is optional display text. A null or empty str does
     * nothing.
     */
    public final void applySearch(String str, String str2) {
        String str3 = null;
        if (str2 != null) {
            // Strip everything except letters, digits, punctuation and separators (e.g. emoji)
            str3 = new Regex("[^\\p{L}\\p{N}\\p{P}\\p{Z}]").replace(str2, "");
        }
        if (!(str == null || str.length() == 0)) {
            // When the view is ready, the cleaned text fills the field, the query runs with false,
            // and both values go to search history.
            if (isReady()) {
                ((SearchBinding) this.getBinding()).searchView.setText(str3);
                ((SearchBinding) this.getBinding()).searchView.setCurrentHashTags(str);
                setKeyboardVisible(false);
                search(str, false);
                ((SearchViewModel) getViewModel()).saveSearchHistory(str, str3);
                return;
            }
            // Only str is kept; str2 is dropped. A later call made before the view is ready
            // overwrites it, so only the last query is replayed.
            this.pendingQuery = str;
        }
    }

    /** True while the next page of results is loading. */
    public final boolean isLoading() {
        return getViewModel().adapter.getLoadingMore();
    }

    public final void setKeyboardVisible(boolean z) {
        // Does nothing while isReady is false.
        if (isReady()) {
            ((SearchBinding) this.getBinding()).searchView.setShowKeyboard(z);
        }
    }

    public final void search(String str, boolean z) {
        // areEqual is null-safe. The last search flag is true only when str equals the configured
        // hash-tag couple value. The second argument is always true, and z is passed through.
        boolean a = Intrinsics.areEqual(str, AppConfig.config.getHashTagCouple());
        ((SearchViewModel) this.getViewModel()).search(str, true, z, a);
        // searchActive is set before showResultsLayout, so a Back press afterwards takes the
        // leave-results branch.
        this.searchActive = true;
        this.showResultsLayout();
    }
}
