/*
 * A ViewPager whose page scrolls use a fixed duration and whose swiping can be switched off. Both
 * constructors swap the private mScroller field for a DurationScroller, and that scroller ignores
 * any duration the pager asks for. The touch flag is read on every intercept and touch event.
 */
package com.dravinor.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

open class BaseViewPager : ViewPager {
    /**
     * Read when the scroller is built, in milliseconds.
     */
    private var scrollDuration = 1000
    private var touchEnabled = true

    constructor(context: Context) : super(context) {
        replaceScroller()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        replaceScroller()
    }

    // Swaps ViewPager's internal scroller for one with a fixed scroll duration
    fun replaceScroller() {
        // Uses reflection on ViewPager's private field; if that fails, the error is printed and
        // the default scroller stays.
        try {
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val duration = DurationScroller(context, scrollDuration)
            scrollerField.set(this, duration)
        } catch (e: Exception) {
            print("${BaseViewPager::class.java.name}" + e.toString())
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When touch is disabled, the pager neither intercepts nor handles touches, so swiping
        // does not move pages.
        return if (!touchEnabled) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!touchEnabled) false else super.onTouchEvent(ev)
    }

    fun setScrollDuration(duration: Int) {
        // Only stores the value; the current scroller keeps its old duration until replaceScroller
        // runs again.
        scrollDuration = duration
    }

    fun setTouchEnabled(enabled: Boolean) {
        this.touchEnabled = enabled
    }

    class DurationScroller constructor(
        context: Context,
        private var duration: Int,
        interpolator: Interpolator = DecelerateInterpolator()
    ) :
        Scroller(context, interpolator) {

        override fun startScroll(x: Int, y: Int, dx: Int, dy: Int) {
            // The four-argument form gets the fixed duration too.
            super.startScroll(x, y, dx, dy, duration)
        }

        /** The pager's own duration gives way to the fixed one. */
        override fun startScroll(x: Int, y: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(x, y, dx, dy, this.duration)
        }
    }
}
