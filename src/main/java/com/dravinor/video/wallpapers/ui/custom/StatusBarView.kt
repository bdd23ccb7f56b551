package com.dravinor.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Empty view as tall as the status bar, so content laid out under a transparent bar starts below it.
 */
class StatusBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Looked up by name in the platform's resources; when the identifier is missing, the view
     * takes no height.
     */
    private val barHeight: Int = resources.getIdentifier("status_bar_height", "dimen", "android").let {
        if (it > 0) resources.getDimensionPixelSize(it) else 0
    }

    /**
     * The height spec is ignored: the view is always barHeight tall, and its width follows the
     * parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), barHeight)
    }
}
