/*
 * Exercises the drawn tab bar on a plain ViewPager whose adapter pages are bare Views. A tap on a
 * tab moves the pager at once but reports the index only when the indicator arrives, and a page
 * chosen before layout is reported at the next draw. Setting up twice keeps one tab per page, and
 * the scrolling strip brings a tab past its right edge into view. Tab geometry (x, y, width,
 * height) and the indicator's position and width are read from the bar's fields after layout.
 */
package app.tabbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dravinor.video.wallpapers.ui.custom.TabBarLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TabBarTest {

    private static ViewPager pagerOf(int pages) {
        // This is a pager with a fixed page count whose title for each position is "Page n".
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "Page " + position;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                // Each instantiated page is added to the container and returned as its own key,
                // and isViewFromObject relies on that.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        return pager;
    }

    private static TabBar barOn(ViewPager pager, List<Integer> reported) {
        TabBar bar = new TabBar(RuntimeEnvironment.getApplication());
        bar.setupWithViewPager(pager);
        // Each index the bar reports is collected into the given list; the callback returns null
        // for its Unit result.
        bar.setPositionDidSelect((tab, index) -> {
            reported.add(index);
            return null;
        });
        return bar;
    }

    private static void layOut(TabBar bar) {
        // Both specs are UNSPECIFIED, so the bar takes its own preferred size.
        bar.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
    }

    @Test
    public void tappingAnotherTabMovesThePagerAndReportsItsIndexWhenTheIndicatorArrives() {
        ViewPager pager = pagerOf(3);
        List<Integer> reported = new ArrayList<>();
        TabBar bar = barOn(pager, reported);
        layOut(bar);
        TabBar.Tab third = bar.tabs.get(2);
        // The touch point is the centre of the third tab.
        float x = third.x + third.width / 2;
        float y = third.y + third.height / 2;

        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 10 ms apart, make a tap.
        bar.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));

        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, bar.selectedIndex);
        // Nothing is reported yet, because the report waits for the indicator.
        assertEquals(0, reported.size());
        // 300 ms on the main looper lets the indicator reach the tab, and the index is reported
        // then.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(third.x, bar.indicatorX, 0.01f);
        assertEquals(third.width, bar.indicatorWidth, 0.01f);
        assertEquals(List.of(2), reported);
    }

    @Test
    public void aPageSelectedBeforeLayoutIsReportedAtTheNextDraw() {
        ViewPager pager = pagerOf(3);
        List<Integer> reported = new ArrayList<>();
        TabBar bar = barOn(pager, reported);

        // The page is selected before layout, when tab positions are not yet known.
        pager.setCurrentItem(1);
        assertEquals(0, reported.size());
        layOut(bar);
        // Drawing into a bitmap of the laid-out size is what brings the pending report out.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));

        assertEquals(List.of(1), reported);
        assertEquals(bar.tabs.get(1).x, bar.indicatorX, 0.01f);
    }

    @Test
    public void settingUpAgainAfterAReattachKeepsOneTabAPage() {
        ViewPager pager = pagerOf(3);
        TabBar bar = barOn(pager, new ArrayList<>());
        // A second call on the same pager must not add the tabs again: three pages still give
        // three tabs.
        bar.setupWithViewPager(pager);
        assertEquals(3, bar.tabs.size());
    }

    @Test
    public void theStripScrollsASelectedTabPastItsRightEdgeIntoSight() {
        TabBarLayout strip = new TabBarLayout(RuntimeEnvironment.getApplication(), null);
        strip.setupWithViewPager(pagerOf(8));
        // A strip 100 px wide is narrower than eight tabs, so the later tabs lie off to its right.
        strip.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 100, 60);
        TabBar bar = (TabBar) strip.getChildAt(0);
        TabBar.Tab tab = bar.tabs.get(4);
        // The precondition is that the fifth tab ends past the strip's right edge.
        assertTrue(tab.x + tab.width > strip.getWidth());

        // The select callback is invoked directly with the fifth tab and its index.
        bar.getPositionDidSelect().invoke(tab, 4);
        // Twenty steps of 50 ms, one second in all, each followed by computeScroll to advance the
        // strip's scroll.
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            strip.computeScroll();
        }
        assertTrue(strip.getScrollX() + " > " + tab.x, strip.getScrollX() <= tab.x);
        // Together with the check above, this means the tab lies wholly inside the window from
        // scrollX to scrollX plus the strip's width.
        assertTrue(tab.x + tab.width <= strip.getScrollX() + strip.getWidth());
    }
}
