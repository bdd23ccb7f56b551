/*
 * Decides, for each touch event of a screen, whether the field that had focus at touch-down should
 * lose the keyboard. A down records the point and the focused view, moves mark a drag, and the up
 * event acts on what was recorded and then forgets the tracked view.
 */
package com.dravinor.video.wallpapers.util.view

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.image.FocusTouchTracker
import kotlin.math.hypot

/**
 * Hides the keyboard after a tap outside the focused text field; a drag (more than 6 px) or a tap
 * inside the field keeps it. The touch state is kept in FocusTouchTracker.
 */
object KeyboardUtils {
    @JvmStatic
    fun handleTouch(event: MotionEvent, focus: View?) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // scaleX and scaleY keep the raw down point that later moves are measured from.
                FocusTouchTracker.scaleX = event.rawX
                FocusTouchTracker.scaleY = event.rawY
                FocusTouchTracker.isVisible = false
                if (focus != null) {
                    FocusTouchTracker.overlayView = focus
                    val loc = IntArray(2)
                    focus.getLocationOnScreen(loc)
                    FocusTouchTracker.isAnimating = Rect(loc[0], loc[1], loc[0] + focus.width, loc[1] + focus.height)
                        .contains(event.rawX.toInt(), event.rawY.toInt())
                }
            }

            MotionEvent.ACTION_CANCEL -> FocusTouchTracker.overlayView = null

            // Example: down at (0, 0) and a move to (3, 4) is 5 px, which is still a tap; a move
            // to (6, 8) is 10 px and sets the drag flag, and the next move drops the tracked view,
            // so the up does nothing.
            MotionEvent.ACTION_MOVE -> if (FocusTouchTracker.isVisible) {
                FocusTouchTracker.overlayView = null
            } else {
                FocusTouchTracker.isVisible = hypot(FocusTouchTracker.scaleX - event.rawX, FocusTouchTracker.scaleY - event.rawY) > 6f
            }

            MotionEvent.ACTION_UP -> FocusTouchTracker.overlayView?.let { tracked ->
                FocusTouchTracker.overlayView = null
                // If focus is still on the tracked field, hide only if the touch began outside it;
                // if focus went elsewhere, hide unless it went to another text field.
                val shouldHide = if (focus == tracked) !FocusTouchTracker.isAnimating else focus !is EditText
                if (!FocusTouchTracker.isVisible && shouldHide && tracked is EditText) {
                    (tracked.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(tracked.windowToken, 0)
                    tracked.clearFocus()
                }
            }
        }
    }
}
