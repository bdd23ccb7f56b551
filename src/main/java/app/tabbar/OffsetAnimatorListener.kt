/*
 * Slides the tab bar's indicator as an animation runs, moving width and x from the start tab's
 * values by the animated fraction.
 */
package app.tabbar

import android.animation.ValueAnimator

class OffsetAnimatorListener(
    private val target: TabBar,
    private val startValues: TabBar.Tab,
    private val widthDelta: Float,
    private val xDelta: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val t = animation.getAnimatedValue() as Float
        // With width 100, widthDelta 40 and t 0.5, the width becomes 120.
        target.indicatorWidth = (startValues.width + widthDelta * t)
        target.indicatorX = (startValues.x + xDelta * t)
        target.invalidate()
    }
}
