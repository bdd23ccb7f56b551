package com.dravinor.video.wallpapers.ui.dialog

import androidx.fragment.app.DialogFragment

/** The processing dialog; current is the one on screen, which a newly opened editor closes. */
class ProcessingDialog : DialogFragment() {
    override fun onStart() {
        super.onStart()
        // Set on every start, so the newest dialog shown replaces any earlier one.
        current = this
    }

    override fun onDestroy() {
        // Cleared only when no newer dialog has taken its place.
        if (current === this) current = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        var current: ProcessingDialog? = null
    }
}
