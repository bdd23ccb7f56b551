/*
 * Drives the started app through Robolectric against a local content server: it switches to the
 * second tab, waits for the category tiles, checks that scrolling the grid hides and then shows
 * the tab bar, opens category "3" and then that category's second wallpaper, and walks back with
 * the back button. Fragments are found by tag through a recursive search of nested fragment
 * managers. Answers from io threads are awaited by passing the main looper in short steps. The
 * wallpaper list fragment and its items list are held across the steps, so the reload check after
 * re-tapping the open tab reads the same list object.
 */
package app.collection;

import static com.dravinor.video.wallpapers.ui.main.MainActivityTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravinor.video.wallpapers.App;
import com.dravinor.video.wallpapers.data.model.WallpaperModel;
import com.dravinor.video.wallpapers.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.config.FeedbackConfig;
import app.ui.details.DetailFragment;
import app.wallpaper.delete.ListWallpaperFragment;
import server.ContentServer;
import server.ServerRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The Collections tab of the started app opens a category's list, and the list a wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectionTabTest {
    /**
     * The detail screen's tag is the list fragment's class name and the detail fragment's class
     * name joined by an underscore; the lookups below expect the detail opened from the list to
     * carry this tag.
     */
    private static final String DETAIL = ListWallpaperFragment.class.getName() + "_" + DetailFragment.class.getName();

    /** The fragment of that tag anywhere in the activity, or null. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(List<Fragment> fragments, String tag) {
        // The search is depth-first: each fragment's own tag is checked before its children, so a
        // match in an outer manager wins over a nested one. An empty list gives null.
        for (Fragment f : fragments) {
            // The cast is unchecked, so a fragment of the wrong type under this tag fails only
            // where the caller assigns the result.
            if (tag.equals(f.getTag())) return (T) f;
            T child = find(f.getChildFragmentManager().getFragments(), tag);
            if (child != null) return child;
        }
        return null;
    }

    /** Passes the main looper until the io threads have answered. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // This makes up to 50 single passes and stops early once the condition holds. If the
        // condition never holds it returns quietly, and the assertion that follows reports the
        // failure.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) pass(1);
    }

    /**
     * The list is laid out at 1080x1920 so the view holder for the position exists, then its item
     * view is clicked and the looper is passed twice for the resulting transaction. A position
     * that has no holder after layout makes findViewHolderForAdapterPosition return null and the
     * click throw.
     */
    private static void tap(RecyclerView list, int position) throws InterruptedException {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        pass(2);
    }

    @Test
    public void aCategoryTileOpensItsListAndATileItsWallpaper() throws Exception {
        ServerRule.liveWallpaperHost();
        ContentServer server = new ContentServer().start();
        // This is done before the activity is built, so the requests it starts go to the local
        // server.
        FeedbackConfig.setServer(server.baseUrl());
        App.getInstance().getStorage().setUsername("Sam");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Seven looper passes let startup work settle before the tab is touched.
        pass(7);
        // Child 1 of the tab layout is the Collections tab; clicking it changes the current
        // fragment.
        activity.getDataBinding().mainTabLayout.getChildAt(1).performClick();
        pass(2);
        CollectionFragment collection = (CollectionFragment) activity.getCurrentFragment();
        CategoryAdapter categories = collection.getViewModel().adapter;
        // Category tiles arrive from io threads, so the grid is only used once the adapter's items
        // are non-empty.
        await(() -> !categories.items.isEmpty());
        RecyclerView grid = collection.getBinding().recyclerView;
        View tabBar = activity.getDataBinding().mainTabLayout;
        // An exact 1080x300 box makes the grid shorter than its content, so scrollBy can move it
        // by 100.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 300);
        grid.scrollBy(0, 100);
        pass(1);
        assertEquals(tabBar.getHeight(), tabBar.getTranslationY(), 1); // the tab bar hides while the list scrolls down
        grid.scrollBy(0, -100);
        pass(1);
        // Scrolling back up by the same 100 returns the bar to a translation of zero, within a
        // delta of 1.
        assertEquals(0, tabBar.getTranslationY(), 1);
        // The tile is chosen by category id "3" rather than by a fixed position, so the tap
        // follows the adapter's order. If no category has that id, get() throws.
        tap(grid, categories.items.indexOf(categories.items.stream()
                .filter(category -> category.getId().equals("3")).findFirst().get()));

        // The list is found by tag anywhere in the fragment tree, nested managers included.
        ListWallpaperFragment list = find(activity.getSupportFragmentManager().getFragments(), "ListWallpaperFragment");
        List<WallpaperModel> wallpapers = list.getViewModel().adapter.items;
        await(() -> !wallpapers.isEmpty());
        List<String> urls = new ArrayList<>();
        // The URLs are collected in adapter order; for category 3 the expected order is 107.jpg
        // then 106.mp4.
        for (WallpaperModel wallpaper : wallpapers) urls.add(wallpaper.getUrl());
        // The category's own picture leads its list.
        assertEquals(List.of("107.jpg", "106.mp4"), urls);

        // Position 1 is the second tile, 106.mp4, so the detail screen should open at that
        // wallpaper.
        tap(list.getBinding().recyclerView, 1);
        DetailFragment detail = find(activity.getSupportFragmentManager().getFragments(), DETAIL);
        // The detail screen's position is looked up in its own adapter to get the wallpaper it
        // shows.
        assertEquals("106.mp4", detail.getViewModel().adapter.findWallpaper(detail.position).getUrl());

        // Back closes only the detail screen; the very same list fragment instance must remain
        // under its tag.
        activity.onBackPressed();
        pass(1);
        assertNull(find(activity.getSupportFragmentManager().getFragments(), DETAIL));
        assertSame(list, find(activity.getSupportFragmentManager().getFragments(), "ListWallpaperFragment"));
        activity.getDataBinding().mainTabLayout.getChildAt(1).performClick(); // the open tab again: the list reloads
        // This waits on the items list object taken earlier, so the check reads whatever the
        // reload put into that same list.
        await(() -> !wallpapers.isEmpty());
        // There are two items after the reload, not four, so the reload does not append to the
        // earlier items.
        assertEquals(2, wallpapers.size());
        // A second back removes the list fragment itself.
        activity.onBackPressed();
        pass(1);
        assertNull(find(activity.getSupportFragmentManager().getFragments(), "ListWallpaperFragment"));
        server.stop();
    }
}
