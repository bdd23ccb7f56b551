package app.action

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.base.fragment.BaseFragment
import app.dialog.ProgressDialogFragment
import app.ui.navigation.FragmentNavigator
import com.dravinor.video.wallpapers.R
import com.dravinor.video.wallpapers.util.view.KeyboardUtils
import kotlin.reflect.KClass

/**
 * Activity that hosts full-screen fragments over its content in fragmentHost, hands the back press
 * to them first, and offers toasts, the loading dialog, the keyboard and posted tasks to its pages.
 */
abstract class HostActivity : AppCompatActivity() {
    /**
     * Created on first use, on the activity's own fragment manager.
     */
    val fragmentHost: FragmentNavigator by lazy { FragmentNavigator(supportFragmentManager) }

    /**
     * Bound to the main looper; onDestroy clears every task posted here, so none runs after the
     * activity is destroyed.
     */
    val handler = Handler(Looper.getMainLooper())

    /** Tag of the dialog the activity shows; findDialog looks it up. */
    @JvmField
    val dialogTag: String = javaClass.name + ".dialog"

    var resumed = false
        private set

    /**
     * Unsynchronized; only onResume and runAfterResume touch it, so both belong on the main
     * thread.
     */
    private val afterResume = ArrayList<() -> Unit>()

    /** The page the user sees: the newest fragment of fragmentHost, unless a subclass knows better. */
    open fun getCurrentFragment(): BaseFragment? = fragmentHost.currentFragment() as? BaseFragment

    /** Pages report scrolling here; an activity with a tab bar hides or shows it. */
    open val hideTabsRunnable = Runnable {}

    open fun setTabLayoutVisible(visible: Boolean) {}

    override fun onResume() {
        super.onResume()
        resumed = true
        // Copy and clear before running, so each queued action runs once and an action that queues
        // another cannot change the list being iterated.
        val actions = ArrayList(afterResume)
        afterResume.clear()
        actions.forEach { it() }
    }

    override fun onPause() {
        // Cleared before super, so actions asked for while the fragments pause wait for the next
        // resume.
        resumed = false
        super.onPause()
    }

    override fun onDestroy() {
        // A null token matches every callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /** Runs the action now when resumed, else at the next resume. */
    fun runAfterResume(action: () -> Unit) {
        // When resumed, the action runs at once on the caller's thread.
        if (resumed) action() else afterResume.add(action)
    }

    fun postDelayed(action: Runnable, delayMillis: Long) {
        handler.postDelayed(action, delayMillis)
    }

    override fun onBackPressed() {
        val top = fragmentHost.currentFragment()
        if (top != null) {
            // A hosted fragment gets the back press first; if it is no BaseFragment or does not
            // consume it, it is removed and the activity stays open.
            if ((top as? BaseFragment)?.onBackPressed() != true) fragmentHost.removeFragment(top, true)
            return
        }
        // With no hosted fragment, the current page may consume the press; otherwise the default
        // back runs.
        if (getCurrentFragment()?.onBackPressed() != true) super.onBackPressed()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Keyboard handling sees every touch before the views do.
        KeyboardUtils.handleTouch(ev, currentFocus)
        return super.dispatchTouchEvent(ev)
    }

    fun showToast(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showNoNetwork() {
        showToast(R.string.no_internet)
    }

    /** Opens the keyboard for the view, or for the focused view when none is given. */
    fun showKeyboard(view: View?) {
        // With no view given and nothing focused, this does nothing.
        val target = view ?: currentFocus ?: return
        target.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
    }

    fun <T : DialogFragment> findDialog(clazz: KClass<T>, tag: String?): T? {
        val dialog = supportFragmentManager.findFragmentByTag(tag)
        // The isInstance check backs the cast; a fragment of another class under the tag gives
        // null.
        @Suppress("UNCHECKED_CAST")
        return if (clazz.isInstance(dialog)) dialog as T else null
    }

    /** The loading dialog shown and not yet hidden: its show may still be pending, when the tag finds nothing yet. */
    private var loading: DialogFragment? = null

    /** Shows the loading dialog unless it is shown; a dimmed one darkens the screen behind it. */
    fun showLoading(dimmed: Boolean, cancelable: Boolean) {
        // Checks both: show() commits later, so right after show the tag finds nothing and the
        // field covers that gap; the tag finds a dialog the fragment manager restored.
        if (loading != null || supportFragmentManager.findFragmentByTag(LOADING_TAG) != null) return
        loading = ProgressDialogFragment().apply {
            this.cancelable = cancelable
            // A dim amount of 0 leaves the screen behind undimmed.
            if (!dimmed) dimAmount = 0f
        }.also { it.show(supportFragmentManager, LOADING_TAG) }
    }

    fun hideLoading() {
        (loading ?: supportFragmentManager.findFragmentByTag(LOADING_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
        loading = null
    }

    companion object {
        const val LOADING_TAG = "HostActivity.loading"
    }
}
