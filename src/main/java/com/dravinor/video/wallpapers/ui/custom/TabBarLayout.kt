/*
 * A horizontally scrolling strip holding one TabBarView that is as wide as its content. When a tab
 * is selected it scrolls so that tab is in view. Background colour and ViewPager binding are
 * passed straight to the inner view.
 */
package com.dravinor.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.HorizontalScrollView

import androidx.viewpager.widget.ViewPager

import app.tabbar.TabBar as TabBarView

import com.dravinor.video.wallpapers.utils.dpToPx

class TabBarLayout(context: Context, attrs: AttributeSet?): HorizontalScrollView(context, attrs, 0) {

    private lateinit var tabBarView: TabBarView

    /**
     * Gap kept between a selected tab's right edge and the strip's right edge.
     */
    private val scrollMargin = dpToPx(30f)
    init {
        setup(context)
    }

    fun setTabBackgroundColor(color: Int) {
        tabBarView.setTabBackgroundColor(color)
    }

    /**
     * init calls this once; HorizontalScrollView allows only one child, so a second call would
     * throw.
     */
    fun setup(context: Context) {
        tabBarView = TabBarView(context)
        addView(tabBarView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT))
        tabBarView.setPositionDidSelect { tab, _ ->
            if(tab.x + tab.width > scrollX + width - scrollMargin) {
                smoothScrollTo((tab.x + tab.width + scrollMargin - width).toInt(), 0)
            } else {
                smoothScrollTo((tab.x).toInt(), 0)
            }
        }
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        tabBarView.setupWithViewPager(viewPager)
    }


}
