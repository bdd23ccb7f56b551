@file:JvmName("FragmentExtensions")

package com.dravinor.video.wallpapers.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import app.action.HostActivity
import app.base.fragment.BaseFragment
import app.ui.navigation.FragmentTransactionHost
import app.ui.listener.ClickCallbackListener
import com.dravinor.video.wallpapers.App
import java.io.File
import java.io.IOException
import java.net.URLEncoder

/**
 * The app's helpers (R8 merged them into r.z.t_2). For views the flag names the hidden state:
 * setGone(true) takes the view out of the layout, setGone(false) shows it.
 */
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/** Like setGone, but the hidden view keeps its layout space. */
fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun View.isInvisible() = visibility == View.INVISIBLE

/** setGone and setInvisible as the search and detail screens call them (the flag names the hidden state). */
fun View.setVisible(gone: Boolean) = setGone(gone)

fun View.setShown(invisible: Boolean) = setInvisible(invisible)

/**
 * Slides the view down out of sight, or back up, over 200 ms; it stays visible for touches. The flag
 * names the hidden state, as above: the tab bar hides while a list scrolls down and comes back at rest.
 */
fun View.setVisibleAnimated(hidden: Boolean) {
    // height is read at call time; before layout it is 0, so hiding then does not move the view.
    animate().translationY(if (hidden) height.toFloat() else 0f).setDuration(200).start()
}

/** Dp to whole pixels on the device's density. */
fun dpToPx(dp: Float): Int = dpToPxF(dp).toInt()

fun dpToPxF(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/** Margins in dp; a null side keeps its margin. */
fun View.setMargins(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    // Does nothing when the params are not margin params.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    left?.let { params.leftMargin = dpToPx(it) }
    top?.let { params.topMargin = dpToPx(it) }
    right?.let { params.rightMargin = dpToPx(it) }
    bottom?.let { params.bottomMargin = dpToPx(it) }
    // Assigning layoutParams back makes the view lay out again with the new margins.
    layoutParams = params
}

fun setOnClickListeners(views: Array<out View>, onClick: (View) -> Unit) {
    // A single listener instance is shared by all the views.
    val listener = ClickCallbackListener(onClick)
    views.forEach { it.setOnClickListener(listener) }
}

/**
 * Shows a fragment over the whole screen, in the activity's fragmentHost (see
 * FragmentNavigator.commitFragment); addToBackStack hides this page below it until it is closed.
 */
@JvmOverloads
fun Fragment.addFragment(
    fragment: Fragment, args: Bundle? = null, tag: String? = null, tryShowIfExist: Boolean = false,
    containerId: Int = 0, addToBackStack: Boolean = false
) {
    (activity as? HostActivity)?.fragmentHost
        ?.commitFragment(fragment, args, tag, tryShowIfExist, containerId, addToBackStack, null)
}

/**
 * Takes the fragment off the navigator that shows it: its parent page's, else the activity's.
 * False when neither holds it.
 */
@JvmOverloads
fun Fragment.removeFragment(animate: Boolean = true): Boolean {
    // The parent's navigator is used only when the parent is a BaseFragment; otherwise the
    // activity's is used.
    val navigator: FragmentTransactionHost? =
        (parentFragment as? BaseFragment)?.getNavigator() ?: (activity as? HostActivity)?.fragmentHost
    return navigator?.removeFragment(this, animate) ?: false
}

/** Leaves this fragment, back to what it covers. */
fun Fragment.navigateBack(): Boolean = removeFragment(true)

/** Shows the activity's loading dialog (HostActivity.showLoading). */
fun Fragment.showLoading(dimmed: Boolean, cancelable: Boolean) {
    (activity as? HostActivity)?.showLoading(dimmed, cancelable)
}

/** Dark icons for a light status bar; a transparent bar lets the content draw under it. */
@JvmOverloads
fun setWindowStatusBar(window: Window, isDarkIcons: Boolean, isTransparent: Boolean = true) {
    var flags = window.decorView.systemUiVisibility
    // Only the light-status-bar bit changes; all other flags are kept.
    flags = if (isDarkIcons) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    if (isTransparent) {
        // These let content lay out under the status bar. Without
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, statusBarColor has no effect. When isTransparent is
        // false, the layout flags are left as they were.
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
    window.decorView.systemUiVisibility = flags
}

/** The text of the asset "name.html", or null when there is none. */
fun loadText(name: String): String? = try {
    // Only IOException is caught, so a missing asset gives null.
    App.getInstance().assets.open("$name.html").bufferedReader().use { it.readText() }
} catch (e: IOException) {
    null
}

fun formatText(text: String): Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Form encoding: a space becomes "+", not "%20".
 */
fun String.encodeForUrl(): String = URLEncoder.encode(this, "UTF-8")

/**
 * Returns the full name as is: "a.mp4" stays "a.mp4".
 */
fun File.baseName(): String = name

/** False for an empty result, which is what a cancelled request gives. */
fun IntArray.allGranted() = isNotEmpty() && all { it == PackageManager.PERMISSION_GRANTED }

/**
 * True when storage may be read (and written below Q) already; otherwise asks for it with request
 * code 101 and returns false.
 */
fun Activity.requestPermissionStorage(): Boolean {
    // From Q on, only read access is requested.
    val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
        return true
    }
    // The answer arrives in the activity's onRequestPermissionsResult with code 101.
    ActivityCompat.requestPermissions(this, permissions, 101)
    return false
}

fun Context.isNetworkConnected(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network, or no capabilities for it, gives false. The INTERNET capability alone
    // does not mean the network was validated.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

private fun storagePermissions() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

/** True when storage may be read (and written below Q) already. */
fun Context.hasStoragePermission() =
    storagePermissions().all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/** Asks for storage from the fragment; the answer comes to its onRequestPermissionsResult. */
fun Fragment.requestStoragePermission(requestCode: Int) = requestPermissions(storagePermissions(), requestCode)
