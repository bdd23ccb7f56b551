/*
 * Tests CollectionViewModel as CollectionViewModelFactory builds it from ServerRule's api and
 * storage. The video category must come first and the server's categories after it, the list must
 * load only once, and OfflineData.defaultCollections must fill in when the server is down. ids
 * reads the adapter in order, so list equality checks order as well as content.
 */
package com.dravinor.video.wallpapers.ui.collection;

import static org.junit.Assert.assertEquals;



import com.dravinor.video.wallpapers.data.model.CategoryModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.collection.CollectionViewModelFactory;
import app.offline.OfflineData;
import server.ServerRule;

/** The collections tab's view model as CollectionViewModelFactory builds it, on the content-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CollectionViewModelTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private CollectionViewModel viewModel;

    @Before
    public void setUp() {
        viewModel = (CollectionViewModel) new CollectionViewModelFactory(
                () -> rule.api, () -> rule.storage).create(null);
    }

    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (CategoryModel category : viewModel.adapter.items) ids.add(category.getId());
        return ids;
    }

    @Test
    public void categoriesLoadOnceAfterTheLiveCategory() {
        viewModel.loadCollections();
        // Four ids: the fixed video category followed by the three the server returns.
        assertEquals(List.of(CategoryModel.VIDEO_CATEGORY_ID, "1", "2", "3"), ids());
        // With the server stopped, a second load must keep the four items, neither fetching again
        // nor clearing them.
        rule.server.stop();
        viewModel.loadCollections();
        assertEquals(4, ids().size());
    }

    @Test
    public void withoutTheServerTheOfflineDefaultsShow() {
        rule.server.stop();
        viewModel.loadCollections();
        // The expected list starts with the video category, then the offline ids in their own
        // order.
        List<String> expected = new ArrayList<>(List.of(CategoryModel.VIDEO_CATEGORY_ID));
        for (CategoryModel category : OfflineData.defaultCollections()) expected.add(category.getId());
        assertEquals(expected, ids());
    }
}
