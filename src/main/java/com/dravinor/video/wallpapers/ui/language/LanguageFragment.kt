package com.dravinor.video.wallpapers.ui.language

import androidx.fragment.app.Fragment

/** The language page; while it shows, a changed system language does not rebuild the tabs. */
class LanguageFragment : Fragment() {
    override fun onStart() {
        super.onStart()
        isShowing = true
    }

    override fun onStop() {
        // Cleared on stop, so a page that is still held but not visible does not count.
        isShowing = false
        super.onStop()
    }

    companion object {
        @JvmStatic
        var isShowing = false
    }
}
