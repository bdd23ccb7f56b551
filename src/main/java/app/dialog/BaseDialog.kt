/*
 * DialogFragment base that inflates the subclass's layoutResId into a titleless, centered,
 * wrap-content dialog with a transparent background and configurable dim, then passes the view to
 * onViewInflated. The dialog routes back presses through canDismiss. It tracks each touch gesture
 * in FocusTouchTracker's shared fields, so a tap that did not move can hide the soft keyboard and
 * clear an EditText's focus. show does nothing when the manager is destroyed or has saved its
 * state, and onDestroyView calls the onVisible hook.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.action.HostActivity
import com.dravinor.video.wallpapers.App
import app.image.FocusTouchTracker
import kotlin.math.hypot

abstract class BaseDialog : DialogFragment() {
    var contentView: View? = null
    var currentDialog: Dialog? = null
    @JvmField
    var cancelable = false
    @JvmField
    var dimAmount: Float = 0.4f

    open fun isCanceledOnTouchOutside(): Boolean = cancelable
    open fun getDimAmount(): Float = dimAmount

    // stub
    open fun onVisible() {

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()

        val dialog = object : Dialog(context, theme) {
            var cancelOnTouchOutside = false
            var onBackPressedCallback: (() -> Boolean)? = null
            override fun onBackPressed() {
                // A false result from canDismiss swallows the back press; otherwise the host's
                // current fragment is notified before the dialog closes.
                if (onBackPressedCallback?.invoke() == true) {
                    ((ownerActivity as? HostActivity)?.getCurrentFragment())?.onFirstShown()
                    super.onBackPressed()
                }
            }

            override fun onTouchEvent(event: MotionEvent): Boolean {
                // Fires on every up event while outside-touch cancel is on, wherever the touch
                // lands.
                if (cancelOnTouchOutside && event.action == MotionEvent.ACTION_UP) {
                    ((ownerActivity as? HostActivity)?.getCurrentFragment())?.onFirstShown()
                }
                val view = this.currentFocus
                val action = event.action and event.actionMasked
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Down records the start point and resets the moved flag; isAnimating
                        // records whether the touch began inside the focused view.
                        FocusTouchTracker.scaleX = event.rawX
                        FocusTouchTracker.scaleY = event.rawY
                        FocusTouchTracker.isVisible = false
                        if (view != null) {
                            FocusTouchTracker.overlayView = view
                            val rect = Rect()
                            val loc = IntArray(2)
                            view.getLocationOnScreen(loc)
                            val x = loc[0]
                            val y = loc[1]
                            rect.set(x, y, view.width + loc[0], view.height + loc[1])
                            FocusTouchTracker.isAnimating = rect.contains(
                                event.rawX.toInt(),
                                event.rawY.toInt()
                            )
                        }
                    }

                    MotionEvent.ACTION_CANCEL -> FocusTouchTracker.overlayView = null

                    MotionEvent.ACTION_UP -> {
                        // overlayView is null here after a cancel or a move, so the keyboard is
                        // left alone.
                        FocusTouchTracker.overlayView?.let {
                            // Hide the keyboard only for a tap that neither moved nor stayed on the focused field
                            val shouldHide = if (view == FocusTouchTracker.overlayView) {
                                !FocusTouchTracker.isAnimating
                            } else {
                                view !is EditText
                            }
                            if (!FocusTouchTracker.isVisible && it.context != null && shouldHide) {
                                (FocusTouchTracker.overlayView as? EditText)?.let { editText ->
                                    FocusTouchTracker.overlayView = null
                                    (App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                        .hideSoftInputFromWindow(editText.windowToken, 0)
                                    editText.clearFocus()
                                }
                            }
                            FocusTouchTracker.overlayView = null
                        }
                    }

                    // Once the gesture has moved, dropping overlayView makes the up event skip
                    // hiding.
                    MotionEvent.ACTION_MOVE -> if (FocusTouchTracker.isVisible) {
                        FocusTouchTracker.overlayView = null
                    } else {
                        val x = FocusTouchTracker.scaleX.toDouble() - event.rawX
                        val y = FocusTouchTracker.scaleY.toDouble() - event.rawY

                        // More than 6 px from the down point counts as a move: a shift of (3, 4)
                        // gives 5 and stays a tap, while (6, 8) gives 10.
                        FocusTouchTracker.isVisible = hypot(x, y).toFloat() > 6f
                    }
                }
                return super.onTouchEvent(event)
            }
        }

        // Evaluated on each back press, so a subclass can change canDismiss while the dialog is
        // open.
        dialog.onBackPressedCallback = { canDismiss() }
        dialog.cancelOnTouchOutside = isCanceledOnTouchOutside()

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        try {
            val view = dialog.layoutInflater.inflate(layoutResId, null, false)
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())

            // Without a window the dialog is returned before contentView is set or onViewInflated
            // runs.
            val window = dialog.window ?: return dialog
            window.setGravity(Gravity.CENTER)
            // Set before setWindowSize, which resizes through currentDialog.
            this.currentDialog = dialog

            setWindowSize(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setDimAmount(getDimAmount())
            this.contentView = view
            onViewInflated(view)
        } catch (e: Exception) {
        }
        return dialog
    }

    override fun onDetach() {
        // Dropping these references makes setWindowSize a no-op after detach.
        currentDialog = null
        super.onDetach()
        contentView = null
    }

    abstract val layoutResId: Int

    open fun onViewInflated(view: View) {}

    open fun canDismiss(): Boolean {
        return true
    }

    fun setWindowSize(width: Int, height: Int) {
        currentDialog?.window?.setLayout(width, height)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing a fragment after its manager has saved state throws IllegalStateException, so
        // the dialog is simply not shown.
        if (manager.isDestroyed || manager.isStateSaved) return

        try {
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The hook runs after the dialog's view has been torn down.
        onVisible()
    }
}
