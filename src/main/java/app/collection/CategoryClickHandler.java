/*
 * Click callback for category items. It creates a category-type ListWallpaperFragment for the
 * clicked model and asks the owning fragment's navigator to commit it, using the owner's root view
 * id as the container.
 */
package app.collection;

import android.view.View;

import app.ui.navigation.FragmentTransactionHost;
import app.base.fragment.BaseFragment;
import app.wallpaper.delete.ListWallpaperFragment;
import app.wallpaper.delete.ScreenType;

import com.dravinor.video.wallpapers.data.model.CategoryModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import l.y.c.j;

public final class CategoryClickHandler extends Lambda<Unit> implements Function3<View, java.lang.Integer, CategoryModel, Unit> {
    public final CollectionFragment fragment;
    
    public CategoryClickHandler(CollectionFragment fragment) {
        super(3);
        this.fragment = fragment;
    }
    
    @java.lang.Override
    public Unit invoke(View object1, java.lang.Integer object2, CategoryModel object3) {
        View view = (View) object1;
        ((java.lang.Number) object2).intValue();
        CategoryModel categoryModel = (CategoryModel) object3;
        j.e(view, "<anonymous parameter 0>");
        j.e(categoryModel, "data");
        ListWallpaperFragment listFragment = ListWallpaperFragment.FACTORY.create(ScreenType.CATEGORY, categoryModel);
        BaseFragment baseFragment = fragment;
        if (baseFragment == null) {
            throw null;
        }
        j.e(listFragment, "fragment");
        View rootView = baseFragment.getView();
        // With no root view, the container id falls back to 0.
        int hostId = rootView != null ? rootView.getId() : 0;

        FragmentTransactionHost navigator = baseFragment.getNavigator();
        // Without a navigator the click has no visible effect, though the list fragment has
        // already been created.
        if (navigator != null) {
            navigator.commitFragment(listFragment, null, "ListWallpaperFragment", true, hostId, false, null);
        }

        return Unit.INSTANCE;
    }
}
