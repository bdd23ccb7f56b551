/*
 * Keeps a TabBar's indicator and selection in step with its ViewPager. Scroll offsets interpolate
 * the indicator between neighbouring tabs. Page selection updates selectedIndex and reports it,
 * either at once or, before layout, through the bar's next draw.
 */
package app.tabbar;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.animation.AnimationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final TabBar tabBar;

    public TabPageChangeListener(TabBar tabBar) {
        this.tabBar = tabBar;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabBar.Tab currentTab = this.tabBar.tabs.get(position);
        // Clamped to the last tab, so on the final page the indicator stays put. Halfway from x 16
        // to x 370 gives x 193.
        TabBar.Tab nextTab = this.tabBar.tabs.get(Math.min(position + 1, this.tabBar.tabs.size() - 1));
        this.tabBar.indicatorWidth = AnimationUtils.lerp(currentTab.width, nextTab.width, positionOffset);
        this.tabBar.indicatorX = AnimationUtils.lerp(currentTab.x, nextTab.x, positionOffset);
        this.tabBar.invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        TabBar bar = this.tabBar;
        bar.selectedIndex = position;
        Function2<TabBar.Tab, Integer, Unit> positionDidSelect = bar.getPositionDidSelect();
        TabBar.Tab it = bar.tabs.get(position);
        // Zero height means onMeasure has not run yet, so the report waits for draw.
        if (it.height > 0.0f) {
            if (positionDidSelect != null) {
                Unit unit = (Unit) positionDidSelect.invoke(it, Integer.valueOf(position));
            }
        } else {
            bar.positionNotified = false;
        }
    }
}
