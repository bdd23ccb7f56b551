package app.personalization.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravinor.video.wallpapers.R;
import com.dravinor.video.wallpapers.ui.custom.TabBarLayout;

import app.analytics.AnalyticsManager;
import app.settings.store.LocalStorage;
import app.databinding2.PersonalizationBinding;
import app.adapter.TabPagerAdapter;
import app.wallpaper.delete.ListWallpaperFragment;
import app.wallpaper.delete.ScreenType;

import l.y.c.j;

import r.n.d.r_2;

/**
 * Profile screen with two tabs, favorites and downloads. Each tab is a ListWallpaperFragment set
 * up by screen type.
 */
public final class PersonalizationFragment extends InjectableFragment {

    public PersonalizationBinding binding;

    public LocalStorage localStorage;

    public TabPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personalization;
    }

    @Override
    public void onViewReady(View view) {
        j.e(view, "view");
        PersonalizationBinding bind = PersonalizationBinding.bind(view);
        j.d(bind, "FragmentPersonalizationBinding.bind(view)");
        this.binding = bind;
        ViewPager viewPager = bind.viewPager;
        j.d(viewPager, "dataBinding.viewPager");
        // Both tab pages are kept alive when switching between them.
        viewPager.setOffscreenPageLimit(2);
        // The child fragment manager scopes the tab pages to this fragment.
        r_2 fragmentManager = p();
        j.d(fragmentManager, "childFragmentManager");
        TabPagerAdapter adapter = new TabPagerAdapter(fragmentManager);
        this.adapter = adapter;
        String favoriteTitle = C(R.string.favorite_action);
        ScreenType screenType = ScreenType.FAVORITE;
        j.e(screenType, "screenType");
        Fragment fragment = new ListWallpaperFragment();
        // Key "1" carries the screen type and key "2" stays null. The downloads page uses the same
        // keys.
        fragment.w0(q.a.b.a.a.e(new l.j<>("1", screenType), new l.j<>("2", null)));
        j.e(fragment, "fragment");
        // Pages appear in the order they are added here: favorites first, then downloads.
        adapter.pages.add(new l.j<>(favoriteTitle, fragment));
        String downloadTitle = C(R.string.download_action);
        ScreenType downloadType = ScreenType.DOWNLOAD;
        j.e(downloadType, "screenType");
        Fragment listWallpaperFragment = new ListWallpaperFragment();
        listWallpaperFragment.w0(q.a.b.a.a.e(new l.j<>("1", downloadType), new l.j<>("2", null)));
        j.e(listWallpaperFragment, "fragment");
        adapter.pages.add(new l.j<>(downloadTitle, listWallpaperFragment));
        PersonalizationBinding personalizationBinding = this.binding;
        // binding was assigned above, so this branch and the ones below are not taken here.
        if (personalizationBinding == null) {
            j.k("dataBinding");
            throw null;
        }
        personalizationBinding.tabs.setTabBackgroundColor(z().getColor(R.color.white, null));
        PersonalizationBinding personalizationBinding2 = this.binding;
        if (personalizationBinding2 == null) {
            j.k("dataBinding");
            throw null;
        }
        j.d(viewPager, "dataBinding.viewPager");
        // Both pages are added before the adapter is attached to the pager.
        viewPager.setAdapter(this.adapter);
        PersonalizationBinding personalizationBinding3 = this.binding;
        if (personalizationBinding3 == null) {
            j.k("dataBinding");
            throw null;
        }
        TabBarLayout tabs = personalizationBinding3.tabs;
        tabs.setupWithViewPager(viewPager);
        AnalyticsManager.HELPER.trackScreen(m(), "PersonalizationFragment");
        PersonalizationBinding personalizationBinding4 = this.binding;
        if (personalizationBinding4 == null) {
            j.k("dataBinding");
            throw null;
        }
        TextView textView = personalizationBinding4.profileName;
        j.d(textView, "dataBinding.profileName");
        LocalStorage localStorage2 = this.localStorage;
        // This class never assigns localStorage, so it must be set before the view is ready.
        if (localStorage2 == null) {
            j.k("localStorage");
            throw null;
        }
        textView.setText(localStorage2.getUsername());
        PersonalizationBinding personalizationBinding5 = this.binding;
        if (personalizationBinding5 == null) {
            j.k("dataBinding");
            throw null;
        }
        personalizationBinding5.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PersonalizationFragment.this.onBackPressed();
            }
        });
    }

    @Override
    public void onFragmentStarted() {

    }

    @Override
    public void W() {
        super.W();
    }
}
