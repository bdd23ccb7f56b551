/*
 * Finishes a tap-driven indicator animation for a TabBar. Only the end callback acts: it restores
 * the bar's page-change listener, then reports the selected tab and index to positionDidSelect.
 * The other three callbacks only reject a null animator.
 */
package app.tabbar;

import android.animation.Animator;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TabAnimatorEndListener implements Animator.AnimatorListener {
    public final TabBar tabBar;

    public TabAnimatorEndListener(TabBar tabBar) {
        this.tabBar = tabBar;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // TabBar.onTouchEvent removes this listener before animating. Because cancel() also ends
        // an animator, a newer tap's cancel re-adds it here just before that tap removes it again.
        ViewPager viewPager = this.tabBar.viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this.tabBar.pageChangeListener);
        }
        Unit unit = null;
        Function2<TabBar.Tab, Integer, Unit> positionDidSelect = this.tabBar.getPositionDidSelect();
        if (positionDidSelect != null) {
            unit = (Unit) positionDidSelect.invoke(this.tabBar.tabs.get(this.tabBar.selectedIndex), Integer.valueOf(this.tabBar.selectedIndex));
        }
    }
}
