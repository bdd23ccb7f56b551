package com.dravinor.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/**
 * An app-bar behavior that lets the bar collapse only for scrolling lists with more than
 * minItemCount items. onStartNestedScroll recomputes scrollEnabled on each nested scroll.
 * onInterceptTouchEvent reads that flag, so a short list also blocks drags that start on the bar.
 * Flings are never handled.
 */
class CustomBehavior : AppBarLayout.Behavior {
    private var scrollEnabled = true
    private var minItemCount = 10

    constructor() : super()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // A RecyclerView with no adapter, or with 10 items or fewer, turns scrolling off. Any
        // other scrolling view turns it on.
        scrollEnabled = if (target is RecyclerView) {
            val adapter = target.adapter
            adapter != null && adapter.itemCount > minItemCount
        } else {
            true
        }
        return if (!scrollEnabled) {
            false
        } else super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type)
    }

    override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // Skips the base fling handling and reports the fling as not consumed.
        return false
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        // The flag keeps its value from the last nested scroll start, and it is true until one
        // happens.
        return scrollEnabled && super.onInterceptTouchEvent(parent, child, ev)
    }
}
