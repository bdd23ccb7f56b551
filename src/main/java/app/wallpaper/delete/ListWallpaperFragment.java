/*
 * Shows a grid of wallpapers for one screen type. onViewReady reads the screen type and category
 * from the arguments written by Factory.create, sets the title and header, and wires the view
 * model's adapter into the RecyclerView. It then calls loadWallpapers(true), which picks a data
 * source per screen type. Category and couple screens delegate to view-model fetches. Download,
 * favorite and local screens clear the view model's disposables and subscribe an Rx pipeline whose
 * consumers push results into that shared adapter.
 */
package app.wallpaper.delete;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;
import app.analytics.AnalyticsManager;
import app.databinding2.ListWallpaperBinding;
import app.image.ImageCacheUtils;
import app.storage.MediaStorage;
import app.storage.MediaWallpaperLoader;
import app.tabbar.SpacingItemDecoration;
import com.dravinor.video.wallpapers.utils.FragmentExtensions;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.data.model.CategoryModel;
import com.dravinor.video.wallpapers.ui.custom.CustomGridLayoutManager;
import com.dravinor.video.wallpapers.ui.custom.StatusBarView;
import com.dravinor.video.wallpapers.ui.list.ListWallpaperViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public final class ListWallpaperFragment extends InjectableFragment<ListWallpaperBinding, ListWallpaperViewModel> {
    
    /**
     * Shared with ScrollToTopClickListener, which casts the RecyclerView's layout manager back to
     * this type; 2 is the span count.
     */
    public final CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(contextWrapper, 2, 1, false);
    /**
     * Defaults kept when the fragment has no arguments; onViewReady replaces them from the bundle.
     */
    public CategoryModel category = new CategoryModel();
    public ScreenType screenType = ScreenType.CATEGORY;
    public static final Factory FACTORY = new Factory(null);
    
    public static final class Factory {

        /**
         * Creates a new fragment for the given [ScreenType] and category.
         */
        public final ListWallpaperFragment create(ScreenType screen, CategoryModel cat) {
            ListWallpaperFragment fragment = new ListWallpaperFragment();
            // Keys "1" and "2" must match the ones onViewReady reads back with getSerializable.
            fragment.setArguments(BundleKt.bundleOf(new Pair<>("1", screen), new Pair<>("2", cat)));
            return fragment;
        }
        
        /**
         * The marker is unused; FACTORY passes null.
         */
        public Factory(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_wallpaper;
    }

    @Override
    public void onViewReady(View view) {
        // With no arguments, both fields keep their defaults and the view model's contentType is
        // left untouched.
        final Bundle args = getArguments();
        if (args != null) {
            Serializable screenArg = args.getSerializable("1");
            // A missing or wrongly typed value becomes null here and then falls back to CATEGORY.
            if (!(screenArg instanceof ScreenType)) {
                screenArg = null;
            }

            ScreenType screenType = (ScreenType) screenArg;
            if (screenType == null) {
                screenType = ScreenType.CATEGORY;
            }

            ((ListWallpaperViewModel) getViewModel()).contentType = screenType;
            this.screenType = screenType;
            Serializable categoryArg = args.getSerializable("2");
            // A missing or wrongly typed category falls back to a new empty CategoryModel.
            if (!(categoryArg instanceof CategoryModel)) {
                categoryArg = null;
            }

            CategoryModel categoryModel = (CategoryModel) categoryArg;
            if (categoryModel == null) {
                categoryModel = new CategoryModel();
            }

            this.category = categoryModel;
        }

        // Sets the title per screen type; MAIN, SEARCH, PLAYLIST, DETAIL and LOCAL fall to default
        // here, and LOCAL sets its title later in loadWallpapers.
        switch (this.screenType) {
            case CATEGORY:
                // Video categories get the fixed live-wallpaper title instead of the category's
                // name.
                if (this.category.isVideo()) {
                    ((ListWallpaperBinding) getBinding()).titleTv.setText(R.string.live_wallpaper);
                } else {
                    TextView titleTv = ((ListWallpaperBinding) getBinding()).titleTv;
                    titleTv.setText(this.category.getName());
                }
                break;
            case DOWNLOAD:
            case FAVORITE: {
                int titleRes;
                if (this.screenType == ScreenType.DOWNLOAD) {
                    titleRes = R.string.download_action;
                } else {
                    titleRes = R.string.title_favorite;
                }

                ((ListWallpaperBinding) getBinding()).titleTv.setText(titleRes);
                // Download and favorite screens hide the header and status bar view and set the
                // root background to color 0, which is fully transparent.
                ConstraintLayout header = ((ListWallpaperBinding) getBinding()).header;
                FragmentExtensions.setGone(header, true);
                StatusBarView statusBarView = ((ListWallpaperBinding) getBinding()).statusBarView;
                FragmentExtensions.setGone(statusBarView, true);
                view.setBackgroundColor(0);
                break;
            }
            case COUPLE:
                ((ListWallpaperBinding) getBinding()).titleTv.setText(R.string.couple_wallpaper);
                break;
            default:
                break;
        }

        RecyclerView recyclerView = ((ListWallpaperBinding) getBinding()).recyclerView;
        recyclerView.setLayoutManager(this.gridLayoutManager);
        ((ListWallpaperBinding) getBinding()).recyclerView.setHasFixedSize(true);
        // 8 dp converted to pixels; the same pixel value goes both to the adapter's spacing field
        // and to the item decoration.
        final SpacingItemDecoration decoration = new SpacingItemDecoration(FragmentExtensions.dpToPx(8.0F));
        ((ListWallpaperViewModel) getViewModel()).adapter.spacing = decoration.spacing;
        ((ListWallpaperBinding) getBinding()).recyclerView.addItemDecoration(decoration);
        ((ListWallpaperViewModel) getViewModel()).adapter.itemClickListener = new WallpaperClickFunction(this);
        // Favorite clicks go to WallpaperDeleteHandler, which only acts on the download screen.
        getViewModel().adapter.setOnFavoriteClick(new WallpaperDeleteHandler(this));
        ((ListWallpaperBinding) getBinding()).scrollTopButton.setOnClickListener(new ScrollToTopClickListener(this));
        getViewModel().adapter.setScreenType(this.screenType);
        recyclerView = ((ListWallpaperBinding) getBinding()).recyclerView;
        recyclerView.setAdapter(((ListWallpaperViewModel) getViewModel()).adapter);
        BaseRecyclerAdapter baseAdapter = ((ListWallpaperViewModel) getViewModel()).adapter;
        // Glide request manager tied to this fragment's lifecycle, handed to the adapter for image
        // loads.
        RequestManager requestManager = Glide.with(this);
        baseAdapter.setRequestManager(requestManager);
        recyclerView = ((ListWallpaperBinding) getBinding()).recyclerView;
        addScrollListener(recyclerView);
        // The scroll-to-top button starts hidden.
        setRefreshing(false);
        // Only the local screen gets the listener that shows the button while scrolling up past
        // the first screenful.
        if (this.screenType == ScreenType.LOCAL) {
            ((ListWallpaperBinding) getBinding()).recyclerView.addOnScrollListener(new WallpaperScrollListener2(this));
        }

        ((ListWallpaperBinding) getBinding()).backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ListWallpaperFragment.this.onBackPressed();
            }
        });
        // Initial load with fromStartup true; onDelayedLoad also calls loadWallpapers(true).
        loadWallpapers(true);
    }

    @Override
    public void onFragmentStarted() {
    }

    @Override
    public void onDelayedLoad() {
        loadWallpapers(true);
        // Screen name is the prefix plus the enum name, e.g. ListWallpaperFragment_FAVORITE.
        AnalyticsManager.HELPER.trackScreen(getActivity(), new StringBuilder("ListWallpaperFragment_").append(this.screenType.name()).toString());
    }

    /**
     * fromStartup is the refresh flag: for the category and couple screens it goes to the
     * view-model fetch, and for the download and favorite screens it goes to the success consumer.
     */
    public final void loadWallpapers(boolean fromStartup) {
        switch (this.screenType) {
            case CATEGORY: {
                ListWallpaperViewModel viewModel = (ListWallpaperViewModel) getViewModel();
                String categoryId = this.category.getId();
                // A null category id is stored on the view model as an empty string.
                if (categoryId == null) {
                    categoryId = "";
                }

                viewModel.categoryId = categoryId;
                ((ListWallpaperViewModel) getViewModel()).categoryModel = this.category;
                ((ListWallpaperViewModel) getViewModel()).fetchByCategory(fromStartup);
                break;
            }
            case DOWNLOAD: {
                ListWallpaperViewModel viewModel = (ListWallpaperViewModel) getViewModel();
                // The download, favorite and local sources return their whole list at once rather
                // than page by page, so the adapter is marked end-reached.
                viewModel.adapter.setEndReached(true);
                // clear disposes any subscription still held by the view model, so an earlier
                // download, favorite or local pipeline stops before the new one is added.
                viewModel.disposables.clear();
                // After a 400 ms timer, the Room Flowable is subscribed on the io scheduler and
                // results arrive on the main thread; it keeps emitting on table changes until
                // disposed.
                viewModel.disposables.add(Flowable.timer(400L, TimeUnit.MILLISECONDS).flatMap(new DownloadedLoader<>(viewModel)).doOnSubscribe(new RefreshIfIdleConsumer<>(viewModel)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WallpaperListConsumer<>(viewModel, fromStartup), new ReloadOnErrorConsumer<>(viewModel)));
                break;
            }
            case COUPLE:
                ((ListWallpaperViewModel) getViewModel()).fetchByHashTag(fromStartup);
                break;
            case FAVORITE: {
                ListWallpaperViewModel viewModel = (ListWallpaperViewModel) getViewModel();
                viewModel.disposables.clear();
                viewModel.adapter.setEndReached(true);
                CompositeDisposable disposables = viewModel.disposables;
                Flowable favorites = Flowable.timer(400L, TimeUnit.MILLISECONDS).flatMap(new FavoritesLoader<>(viewModel));
                // Favorites pass through NonLocalFilter before the success consumer sets them on
                // the adapter.
                disposables.add(favorites.map(NonLocalFilter.INSTANCE).doOnSubscribe(new RemoteLoadStartConsumer<>(viewModel)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemoteLoadSuccessConsumer<>(viewModel, fromStartup), new RemoteLoadErrorConsumer<>(viewModel)));
                break;
            }
            case LOCAL: {
                ((ListWallpaperBinding) getBinding()).titleTv.setText(R.string.local_storage_title);
                ListWallpaperViewModel viewModel = (ListWallpaperViewModel) getViewModel();
                viewModel.disposables.clear();
                viewModel.adapter.setEndReached(true);
                CompositeDisposable disposables = viewModel.disposables;
                MediaStorage mediaStorage = MediaStorage.INSTANCE;
                // MediaWallpaperLoader.INSTANCE serves as the Callable; being a Single, it emits
                // once and does not follow later storage changes.
                Single single = Single.fromCallable(MediaWallpaperLoader.INSTANCE);
                // The start consumer shows loading only while the view model's loaded flag is
                // false; success sets the adapter data, and both outcomes post the default config.
                disposables.add(single.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnSubscribe(new LoadStartConsumer<>(viewModel)).subscribe(new LocalStorageSuccessConsumer<>(viewModel), new LocalStorageErrorConsumer<>(viewModel)));
                break;
            }
            default:
                break;
        }

    }

    /**
     * Shows or hides the scroll-to-top button.
     */
    public final void setRefreshing(boolean refreshing) {
        if (refreshing) {
            getBinding().scrollTopButton.show();
        } else {
            getBinding().scrollTopButton.hide();
        }

    }

    /**
     * Static entry used by WallpaperScrollListener2 to toggle the scroll-to-top button.
     */
    public static final void applyRefresh(ListWallpaperFragment fragment, boolean refreshing) {
        fragment.setRefreshing(refreshing);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared image loader singleton when the fragment is destroyed.
        ImageCacheUtils.ImageLoader.INSTANCE.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
