package com.dravinor.video.wallpapers.ui.custom

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A grid layout manager that, for far targets, jumps close to the target before it smooth-scrolls.
 */
class CustomGridLayoutManager(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val second = findFirstVisibleItemPosition()
        val third = findLastVisibleItemPosition()
        // With items 10 to 19 visible, halfMax is 9 * 5 / 2 = 22 and the middle is (10 + 19) ushr
        // 1 = 14. A target of 100 is 86 away, so the list jumps to 78 and then smooth-scrolls the
        // last 22 positions.
        val halfMax = (third - second) * 5 / 2
        val first: Int = (second + third) ushr 1
        // Jump close to the target first so the smooth scroll stays short
        if (Math.abs(first - position) > halfMax) {
            scrollToPosition(if (position < first) position + halfMax else position - halfMax)
        }
        val scroller = LinearSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
