/*
 * Checks how the detail pager places native ad pages among wallpaper pages, driven by the shared
 * AppConfig ad count and native-detail switch. Each test sets that config, builds an adapter over
 * numbered wallpapers, and checks the page count, page types and the mapping between wallpaper and
 * page positions.
 */
package app.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.config.AppConfig;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailPagerAdapterTest {

    @After
    public void restore() {
        // AppConfig.config is static and shared by every test, so both settings are put back here
        // to keep one test's ad layout from reaching the next.
        AppConfig.config.setNativeAdCountDetail(0);
        AppConfig.config.setSupportNativeDetail(true);
    }

    private DetailPagerAdapter adapterWith(int wallpapers) {
        DetailPagerAdapter adapter = new DetailPagerAdapter();
        List<WallpaperModel> items = new ArrayList<>();
        for (int i = 0; i < wallpapers; i++) {
            WallpaperModel model = new WallpaperModel();
            // Each id is the item's list index as a string, so a returned id shows which list item
            // a page maps to.
            model.setId(String.valueOf(i));
            items.add(model);
        }
        adapter.setItems(items);
        return adapter;
    }

    @Test
    public void everyNthPageIsTheNativeAdSlotAndWallpapersSkipIt() {
        AppConfig.config.setNativeAdCountDetail(4);
        DetailPagerAdapter adapter = adapterWith(6);
        // 6 wallpapers, an ad after every 3: pages W W W A W W W A.
        assertEquals(8, adapter.getCount());
        assertEquals(2, adapter.getItemType(3));
        assertEquals(2, adapter.getItemType(7));
        // The ad page maps to no wallpaper; page 4 gives item "3" because one ad page precedes it,
        // and toAdapterPosition maps item 3 back to page 4.
        assertNull(adapter.findWallpaper(3));
        assertEquals("3", adapter.findWallpaper(4).getId());
        assertEquals(4, adapter.toAdapterPosition(3));
    }

    @Test
    public void withNativeAdsOffEveryPageIsAWallpaper() {
        AppConfig.config.setNativeAdCountDetail(4);
        AppConfig.config.setSupportNativeDetail(false);
        DetailPagerAdapter adapter = adapterWith(6);
        // With native support off the ad count of 4 is ignored: 6 items give 6 pages, and page
        // index equals item index.
        assertEquals(6, adapter.getCount());
        assertEquals("3", adapter.findWallpaper(3).getId());
    }
}
