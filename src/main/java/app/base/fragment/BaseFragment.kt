/*
 * Common base for the app's pages: it inflates the subclass's layout and gives each page a
 * navigator over its child fragments. Back presses go from the innermost navigator outward to the
 * host. A handler owned by the page runs delayed work, such as the single delayed load fired when
 * the page first becomes visible, and onDestroy empties it. Helpers reach the host activity for
 * toasts, the keyboard, the status bar, the no-network screen and hiding tabs on scroll.
 */
package app.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionRunnable
import app.action.HostActivity
import com.dravinor.video.wallpapers.utils.navigateBack
import com.dravinor.video.wallpapers.utils.setWindowStatusBar
import app.network.NetworkUtils
import app.ui.navigation.FragmentNavigator
import app.ui.navigation.FragmentRouter

abstract class BaseFragment : Fragment(), FragmentRouter {
    var rootView: View? = null

    lateinit var mNavigation: FragmentNavigator
    /**
     * Set on the first visible call so the delayed load is posted only once; exposed as a plain
     * field for Java callers.
     */
    @JvmField
    var delayedLoadScheduled = false
    open fun onDelayedLoad() {}

    /**
     * Built on the Looper of the thread that constructs the page. Every delayed task goes through
     * it, so onDestroy can cancel them together.
     */
    private val handler = Handler()

    override fun onFragmentAdded(fragment: Fragment) {
    }

    override fun onFragmentRemoved(fragment: Fragment) {  }

    override fun dismiss() {

    }

    open fun onRetry() {}
    class ScrollListener(private val activity: HostActivity?) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // A positive dy, a scroll toward the list's end, passes true; scrolling back or a zero
            // step passes false.
            activity?.setTabLayoutVisible(dy > 0)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                activity?.let {
                    // The tabs come back later while the list can still scroll down, at once at the bottom
                    val delay = if (recyclerView.canScrollVertically(1)) 1000L else 0L
                    // Drop a pending hide first so only the latest idle state schedules one.
                    it.handler.removeCallbacks(it.hideTabsRunnable)
                    it.postDelayed(it.hideTabsRunnable, delay)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so no container supplies the root's layout params. Making it
        // clickable and focusable keeps touches on empty areas from reaching views beneath the
        // page.
        rootView = inflater.inflate(layoutId, null)?.apply {
            isClickable = true
            isFocusable = true
        }
        return rootView
    }

    fun addScrollListener(recyclerView: RecyclerView) {
        val mainActivity = activity as HostActivity?
        recyclerView.addOnScrollListener(ScrollListener(mainActivity))
    }

    open fun showToast(resId: Int) {
        activity?.let {
            Toast.makeText(it, resId, Toast.LENGTH_SHORT).show()
        }
    }

    fun showToast(message: String) {
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun hideKeyboard() {
        (activity as? HostActivity)?.let { activity ->
            val view = activity.currentFocus as? EditText
            view?.let {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
                it.clearFocus()
            }
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Run the delayed load only once, the first time the page becomes visible
        if (view != null && menuVisible && !delayedLoadScheduled) {
            delayedLoadScheduled = true
            postDelayedTask({
                onDelayedLoad()
            }, 200)
        }
    }

    fun postDelayedTask(action: () -> Unit, delayMillis: Long) {
        // The task never runs if the page is destroyed first, since onDestroy clears the handler.
        handler.postDelayed(ActionRunnable(action), delayMillis)
    }
    open fun onFirstShown() {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onViewReady(view)
    }

    open fun onViewReady(root: View) {}

    /** A second tap on the open tab reloads the page. */
    fun onViewReady() = onRetry()

    // Null until onCreate has set up the navigation
    fun getNavigator(): FragmentNavigator? = if (::mNavigation.isInitialized) mNavigation else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each page keeps its own navigator over its child fragment manager and registers itself
        // as that navigator's router.
        mNavigation = FragmentNavigator(childFragmentManager).also {
            it.router = this
        }
    }
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
    override fun onResume() {
        super.onResume()
    }
    @get:LayoutRes
    abstract val layoutId: Int

    open fun onBackPressed(): Boolean {
        // Tries in order: pop this page's own child fragment, ask the parent page's navigator to
        // remove this page, then navigate back. The first that succeeds stops the rest.
        val popped = getNavigator()?.popCurrentFragment() ?: false
        return popped ||
            (parentFragment as? BaseFragment)?.getNavigator()?.removeFragment(this, false) == true ||
            navigateBack()
    }

    fun setStatusBarStyle(isDarkIcons: Boolean, isTransparent: Boolean = true) {
        (activity as? HostActivity)?.window?.let {
            setWindowStatusBar(it, isDarkIcons, isTransparent)
        }

    }

    fun handleNoNetwork(): Boolean {
        // Returns true after asking the host to show its no-network state, so callers can stop;
        // false means a network is available.
        if (!NetworkUtils.isNetworkAvailable()) {
            (activity as? HostActivity)?.showNoNetwork()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onFragmentStarted()
    }

    /** Drops what the page cached from the view just destroyed. */
    open fun onFragmentStarted() {}

    override fun onDetach() {
        super.onDetach()
    }
}
