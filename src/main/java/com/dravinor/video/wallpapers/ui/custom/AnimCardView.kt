/*
 * A CardView that shrinks slightly on press and springs back on release or cancel. Each animation
 * lasts 100 ms and starts from the current scale.
 */
package com.dravinor.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.cardview.widget.CardView

class AnimCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {
    var scale = 1.0f
    private val scaleStep = 0.02f
    private var pressedScale = 1.0f
    private val animDuration: Long = 100

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // With scale at 1.0, a press animates to 0.98.
                pressedScale = scale - scaleStep
                animate().scaleX(pressedScale).scaleY(pressedScale).setInterpolator(AccelerateInterpolator())
                    .setDuration(animDuration).start()
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Restores the size only if scale has not changed since the press, since the same
                // subtraction then gives the same float.
                if (scale - scaleStep == pressedScale)
                    animate().scaleX(scale).scaleY(scale).setInterpolator(DecelerateInterpolator())
                        .setDuration(animDuration).start()
            }
        }
        // The event still goes to CardView, so clicks keep working.
        return super.onTouchEvent(event)
    }
}
