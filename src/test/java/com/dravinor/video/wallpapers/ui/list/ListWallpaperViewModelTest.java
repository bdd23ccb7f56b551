/*
 * Tests ListWallpaperViewModel built from ServerRule's api, storage and database. One test sets a
 * category by hand and checks that the first fetchByCategory puts that category's own wallpaper
 * before the server's items. A later fetch must then advance page without changing the list once
 * the end is reached. The other test subscribes to FavoritesLoader's Flowable through
 * WallpaperListConsumer and checks that the adapter follows the favourite flag in the database.
 */
package com.dravinor.video.wallpapers.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;



import com.dravinor.video.wallpapers.data.model.CategoryModel;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.wallpaper.delete.FavoritesLoader;
import app.wallpaper.delete.WallpaperListConsumer;
import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;
import server.ServerRule;

/** The list screen's view model as ListWallpaperViewModelFactory builds it, on the content-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListWallpaperViewModelTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private ListWallpaperViewModel viewModel;

    @Before
    public void setUp() {
        viewModel = new ListWallpaperViewModel(rule.api, rule.storage, rule.db);
    }

    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (WallpaperModel w : viewModel.adapter.items) ids.add(w.getId());
        return ids;
    }

    @Test
    public void aCategoryLoadsWithItsOwnWallpaperFirstThenPagesOn() {
        CategoryModel nature = new CategoryModel("1", "Nature");
        nature.setUrl("103.jpg");
        viewModel.categoryId = "1";
        viewModel.categoryModel = nature;
        viewModel.fetchByCategory(true);
        List<String> first = ids();
        // Four ids: the category's own wallpaper from toWallpaperModel and three more from the
        // server. That first page already reaches the end.
        assertEquals(4, first.size());
        assertEquals(nature.toWallpaperModel().getId(), first.get(0));
        assertEquals(1, viewModel.page);
        assertTrue(viewModel.adapter.getEndReached());

        // A further fetch after the end leaves the ids as they were but still moves page from 1 to
        // 2.
        viewModel.fetchByCategory(false);
        assertEquals(first, ids());
        assertEquals(2, viewModel.page);
    }

    @Test
    public void theFavouritesListFollowsTheDatabase() {
        WallpaperModel image = new WallpaperModel();
        image.setId("8");
        image.setUrl("8.jpg");
        image.setFavorite(true);
        rule.db.wallpaperDao().insertWallpapers(image);
        @SuppressWarnings("unchecked")
        TestSubscriber<List<WallpaperModel>> favourites =
                ((Flowable<List<WallpaperModel>>) new FavoritesLoader<>(viewModel).apply(0L)).doOnNext(new WallpaperListConsumer<>(viewModel, true)).test();
        // Blocks until the database has emitted its first list.
        favourites.awaitCount(1);
        assertEquals(List.of("8"), ids());

        image.setFavorite(false);
        // Writing id 8 again with favorite false makes the database emit a second time, and that
        // list is expected to be empty.
        rule.db.wallpaperDao().insertWallpapers(image);
        favourites.awaitCount(2);
        assertTrue(ids().isEmpty());
        // Disposing ends the subscription to the database's updates.
        favourites.dispose();
    }
}
