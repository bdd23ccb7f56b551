package app.suggestion;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SettingsBindingBase;
import app.ui.base.state.config.ConfigurationData;
import app.wallpaper.delete.ListWallpaperFragment;
import app.wallpaper.delete.ScreenType;

import com.dravinor.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;

import l.y.c.j;

import r.z.t_2;

public final class SuggestionFragment extends BaseFragment<SettingsBindingBase, AppSuggestionViewModel> {
    /**
     * Returned by getLayoutId.
     */
    public final int layoutId = com.dravinor.video.wallpapers.R.layout.fragment_suggested_app;
    
    @java.lang.Override
    public void onFragmentStarted() {

    }
    
    @java.lang.Override
    public void onViewReady(View view) {
        j.e(view, "view");

        ((AppSuggestionViewModel) getViewModel()).requestManager = d.e.a.b.c(contextWrapper).g(this);
        // Orientation 1 is vertical; items are not laid out in reverse.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(1, false);

        ((SettingsBindingBase) getBinding()).appsRecyclerView.setHasFixedSize(true);
        final RecyclerView recyclerView = ((SettingsBindingBase) getBinding()).appsRecyclerView;
        j.d(recyclerView, "dataBinding.appsRv");
        recyclerView.setLayoutManager(layoutManager);
        final RecyclerView adapterRecyclerView = ((SettingsBindingBase) getBinding()).appsRecyclerView;
        j.d(adapterRecyclerView, "dataBinding.appsRv");
        adapterRecyclerView.setAdapter(((AppSuggestionViewModel) getViewModel()).adapter);
        ((AppSuggestionViewModel) getViewModel()).adapter.itemClickListener = MoreAppClickHandler.INSTANCE;

        ((SettingsBindingBase) getBinding()).requestWallpaperBlock.setOnClickListener(new unnamed.BlockClickListener(0, this));

        ((SettingsBindingBase) getBinding()).personalBlock.setOnClickListener(new unnamed.BlockClickListener(1, this));

        ((SettingsBindingBase) getBinding()).settingsBlock.setOnClickListener(new unnamed.BlockClickListener(2, this));

        ((SettingsBindingBase) getBinding()).localImageBlock.setOnClickListener(new SuggestionClickListener(this));
    }
    
    @java.lang.Override
    public boolean shouldShowLoading(ConfigurationData config) {
        j.e(config, "config");
        final ProgressBar progressBar = ((SettingsBindingBase) getBinding()).progressBar;
        j.d(progressBar, "dataBinding.progressBar");
        // The progress bar follows the inverse of config.fullscreen; this method always returns
        // false.
        t_2.l0(progressBar, !config.fullscreen);
        return false;
    }
    
    @java.lang.Override
    public void g0(int requestCode, java.lang.String[] permissions, int[] grantResults) {
        j.e(permissions, "permissions");
        j.e(grantResults, "grantResults");
        // 104 is the request code used by SuggestionClickListener
        if (requestCode == 104 && t_2.z(grantResults)) {
            // Builds the same local list as the direct path: key "1" holds the screen type, key
            // "2" a null model.
            final ScreenType screenType = ScreenType.LOCAL;
            j.e(screenType, "screenType");
            final Fragment fragment = new ListWallpaperFragment();
            fragment.w0(q.a.b.a.a.e(new l.j<>("1", screenType), new l.j<>("2", null)));
            // Navigates with the same arguments as SuggestionClickListener's direct path.
            t_2.c0(this, fragment, null, null, false, 0, true, 30);
        }
    }
    
    public SuggestionFragment() {
        super();
    }
    
    @java.lang.Override
    public int getLayoutId() {
        return layoutId;
    }
    
    @java.lang.Override
    public void onRetry() {
        // A retry before isReady() is dropped, not queued.
        if (isReady()) {
            ((AppSuggestionViewModel) getViewModel()).loadMoreApps();
        }
    }
    
    @java.lang.Override
    public void W() {
        super.W();
    }
    
    @java.lang.Override
    public void y0(boolean visible) {
        super.y0(visible);
        // Each time the fragment becomes visible while ready, the app list is requested again.
        if (isReady() && visible) {
            ((AppSuggestionViewModel) getViewModel()).loadMoreApps();
        }
    }
}
