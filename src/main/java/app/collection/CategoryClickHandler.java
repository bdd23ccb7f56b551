package app.collection;

import android.view.View;

import app.ui.navigation.FragmentTransactionHost;
import app.ui.base.fragment.BaseNavigationFragment;
import app.wallpaper.delete.ListWallpaperFragment;
import app.wallpaper.delete.ScreenType;

import com.dravinor.video.wallpapers.data.model.CategoryModel;

import l.y.b.q_2;
import l.y.c.j;
import l.y.c.k;

import r.z.t_2;

/**
 * Opens a category's wallpaper list on tap; the view and position are checked or unboxed but play
 * no part in the result.
 */
public final class CategoryClickHandler extends k implements q_2<View, java.lang.Integer, CategoryModel, l.r_2> {
    public final CollectionFragment fragment;
    
    public CategoryClickHandler(CollectionFragment fragment) {
        super(3);
        this.fragment = fragment;
    }
    
    @java.lang.Override
    public java.lang.Object d(java.lang.Object object1, java.lang.Object object2, java.lang.Object object3) {
        View view = (View) object1;
        ((java.lang.Number) object2).intValue();
        CategoryModel categoryModel = (CategoryModel) object3;
        j.e(view, "<anonymous parameter 0>");
        j.e(categoryModel, "data");
        // Every category, video or not, opens as ScreenType.CATEGORY carrying its model.
        ListWallpaperFragment listFragment = ListWallpaperFragment.FACTORY.newInstance(ScreenType.CATEGORY, categoryModel);
        BaseNavigationFragment baseFragment = fragment;
        if (baseFragment == null) {
            throw null;
        }
        j.e(listFragment, "fragment");
        View rootView = baseFragment.c0;
        // The container id is this fragment's root view id, or 0 when it has no view yet.
        int hostId = rootView != null ? rootView.getId() : 0;

        FragmentTransactionHost navigator = baseFragment.getNavigator();
        // Without a navigator the tap does nothing.
        if (navigator != null) {
            // Tagged "ListWallpaperFragment" with the same container id as this fragment's view.
            t_2.d0(navigator, listFragment, null, "ListWallpaperFragment", true, hostId, false, null, 64, null);
        }

        return l.r_2.a;
    }
}
