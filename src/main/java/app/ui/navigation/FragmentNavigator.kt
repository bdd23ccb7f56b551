package app.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass

/**
 * Keeps a back chain of the fragments it adds to one FragmentManager, newest last. A fragment added
 * with addToBackStack hides the one below it until it is removed; without, it covers it.
 * Fragments the manager holds for others (pager pages) are not part of the chain.
 */
class FragmentNavigator(
    private val fragmentManager: FragmentManager,
    private val containerId: Int = android.R.id.content
) : FragmentTransactionHost {
    /**
     * The router is told of each add and removal, and is dismissed once the chain is empty.
     */
    var router: FragmentRouter? = null

    private val chain = ArrayList<Fragment>()
    /**
     * These fragments were added with addToBackStack over another fragment and hid it; removing
     * one of them may show that fragment again.
     */
    private val hidesBelow = HashSet<Fragment>()

    override fun commitFragment(
        fragment: Fragment, args: Bundle?, target: String?, tryShowIfExist: Boolean,
        containerId: Int, addToBackStack: Boolean, animationName: String?
    ) {
        // With tryShowIfExist, a chain fragment of the same class and tag is raised instead, and
        // the new fragment and its args are dropped.
        if (tryShowIfExist && tryShowFragment(fragment::class, target, false)) return
        if (args != null) fragment.arguments = args
        // This is taken before the add, so below is the previous top.
        val below = chain.lastOrNull()
        val transaction = fragmentManager.beginTransaction()
        if (animationName != null) {
            // Any non-null animationName gives the same fade; the name itself is not read.
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        // A containerId of 0 means the navigator's own container.
        transaction.add(if (containerId != 0) containerId else this.containerId, fragment, target)
        if (addToBackStack && below != null) {
            transaction.hide(below)
            hidesBelow.add(fragment)
        }
        transaction.commitAllowingStateLoss()
        // The chain changes at once, though the commit runs later, so lookups see the new fragment
        // right away.
        chain.add(fragment)
        router?.onFragmentAdded(fragment)
    }

    fun replaceFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) =
        commitFragment(fragment, null, tag, false, 0, addToBackStack, null)

    override fun removeFragment(fragment: Fragment, addToBackStack: Boolean): Boolean {
        val index = chain.indexOf(fragment)
        // A fragment not added here, such as a pager page, is left alone.
        if (index < 0) return false
        chain.removeAt(index)
        val transaction = fragmentManager.beginTransaction()
        if (addToBackStack) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        // Example: chain A, B, C, with B and C added to the back stack. Removing C shows B.
        // Removing B first leaves A hidden, since C is in hidesBelow.
        transaction.remove(fragment)
        // The one below shows again unless a fragment still above it hides it.
        if (hidesBelow.remove(fragment) && index > 0 && (index == chain.size || chain[index] !in hidesBelow)) {
            transaction.show(chain[index - 1])
        }
        transaction.commitAllowingStateLoss()
        router?.onFragmentRemoved(fragment)
        if (chain.isEmpty()) router?.dismiss()
        return true
    }

    /** Removes the newest fragment of the chain; false when the chain is empty. */
    fun popCurrentFragment(): Boolean = chain.lastOrNull()?.let { removeFragment(it, true) } ?: false

    fun clearAll(animate: Boolean) {
        // Removing newest first keeps each fragment's below neighbour in the chain when it is
        // removed.
        while (chain.isNotEmpty()) removeFragment(chain.last(), animate)
    }

    /** The newest fragment of the chain of that class (and tag, when one is given), or null. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Fragment> findOrCreateFragment(clazz: KClass<T>, tag: String?): T? =
        chain.lastOrNull { clazz.isInstance(it) && (tag == null || it.tag == tag) } as T?

    override fun currentFragment(): Fragment? = chain.lastOrNull()

    /** Brings a fragment of the chain to the top and shows it; false when there is none. */
    override fun tryShowFragment(fragmentClass: KClass<out Fragment>, tag: String?, noSkin: Boolean): Boolean {
        val fragment = chain.lastOrNull { fragmentClass.isInstance(it) && (tag == null || it.tag == tag) } ?: return false
        // Moving it last makes it the next one popCurrentFragment removes. The fragments it passes
        // keep their shown or hidden state.
        if (fragment != chain.last()) {
            chain.remove(fragment)
            chain.add(fragment)
        }
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
        return true
    }
}
