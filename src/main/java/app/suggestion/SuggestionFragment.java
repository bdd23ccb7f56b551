/*
 * Suggestion screen with a list of suggested apps and a set of shortcut blocks. onViewReady gives
 * the ViewModel a Glide manager, sets up a vertical list driven by the ViewModel's adapter with
 * MoreAppClickHandler, and attaches click listeners to four blocks. Loading shows through the
 * inline progress bar. Suggested apps reload on retry and when the fragment becomes menu-visible
 * while ready. onRequestPermissionsResult completes the storage-permission flow started by the
 * local-images block by opening the local wallpaper list.
 */
package app.suggestion;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SettingsBindingBase;
import app.dialog.ProgressDialogFragment.DialogConfig;
import app.wallpaper.delete.ListWallpaperFragment;
import app.wallpaper.delete.ScreenType;

import com.dravinor.video.wallpapers.ui.appsuggestion.AppSuggestionViewModel;

import kotlin.Pair;
import l.y.c.j;

import com.dravinor.video.wallpapers.utils.FragmentExtensions;

public final class SuggestionFragment extends BaseFragment<SettingsBindingBase, AppSuggestionViewModel> {
    public final int layoutId = com.dravinor.video.wallpapers.R.layout.fragment_suggested_app;
    
    @java.lang.Override
    public void onFragmentStarted() {

    }
    
    @java.lang.Override
    public void onViewReady(View view) {
        j.e(view, "view");

        // Glide bound to this fragment, so image requests end with its lifecycle.
        getViewModel().requestManager = com.bumptech.glide.Glide.with(this);
        // Vertical, not reversed.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(contextWrapper, LinearLayoutManager.VERTICAL, false);

        ((SettingsBindingBase) getBinding()).appsRecyclerView.setHasFixedSize(true);
        final RecyclerView recyclerView = ((SettingsBindingBase) getBinding()).appsRecyclerView;
        j.d(recyclerView, "dataBinding.appsRv");
        recyclerView.setLayoutManager(layoutManager);
        final RecyclerView adapterRecyclerView = ((SettingsBindingBase) getBinding()).appsRecyclerView;
        j.d(adapterRecyclerView, "dataBinding.appsRv");
        adapterRecyclerView.setAdapter(((AppSuggestionViewModel) getViewModel()).adapter);
        ((AppSuggestionViewModel) getViewModel()).adapter.itemClickListener = MoreAppClickHandler.INSTANCE;

        // The first argument, 0, 1 or 2, is what distinguishes the three blocks; the same listener
        // class handles all of them.
        getBinding().requestWallpaperBlock.setOnClickListener(new BlockClickListener(0, this));

        getBinding().personalBlock.setOnClickListener(new BlockClickListener(1, this));

        getBinding().settingsBlock.setOnClickListener(new BlockClickListener(2, this));

        ((SettingsBindingBase) getBinding()).localImageBlock.setOnClickListener(new SuggestionClickListener(this));
    }
    
    @java.lang.Override
    public boolean shouldShowLoading(DialogConfig config) {
        j.e(config, "config");
        final ProgressBar progressBar = ((SettingsBindingBase) getBinding()).progressBar;
        j.d(progressBar, "dataBinding.progressBar");
        // The bar's visibility follows config.fullscreen, which is passed negated to setGone.
        FragmentExtensions.setGone(progressBar, !config.fullscreen);
        // Returns false for every config; the inline bar is the only loading feedback set here.
        return false;
    }
    
    @java.lang.Override
    public void onRequestPermissionsResult(int requestCode, java.lang.String[] permissions, int[] grantResults) {
        j.e(permissions, "permissions");
        j.e(grantResults, "grantResults");
        // 104 is the request code used by SuggestionClickListener
        if (requestCode == 104 && FragmentExtensions.allGranted(grantResults)) {
            final ScreenType screenType = ScreenType.LOCAL;
            j.e(screenType, "screenType");
            final Fragment fragment = new ListWallpaperFragment();
            // Arguments are set directly: key "1" holds ScreenType.LOCAL and key "2" a null model,
            // the same two values SuggestionClickListener passes to FACTORY.create.
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair<>("1", screenType), new Pair<>("2", null)));
            FragmentExtensions.addFragment(this, fragment, null, null, false, 0, true);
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
        // Retries before isReady reports true are ignored.
        if (isReady()) {
            ((AppSuggestionViewModel) getViewModel()).loadMoreApps();
        }
    }
    
    @java.lang.Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    @java.lang.Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // Each time the fragment is made menu-visible while ready, the app list is fetched again.
        if (isReady() && visible) {
            ((AppSuggestionViewModel) getViewModel()).loadMoreApps();
        }
    }
}
