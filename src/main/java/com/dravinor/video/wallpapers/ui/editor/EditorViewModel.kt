package com.dravinor.video.wallpapers.ui.editor

import app.base.viewmodel.ConfigViewModel
import app.settings.store.LocalStorage

/** The editor's view model: its set chain shows loading, then a toast and the interstitial. */
class EditorViewModel(@JvmField val storage: LocalStorage) : ConfigViewModel() {
    /** The tag the interstitial after a set is shown under. */
    @JvmField
    val tag = "EditorFragment"

    /** Ends the loading that the set chain started (EditorSaveAction runs it when the chain ends). */
    fun save() = postDefaultConfig()

    /**
     * Posts the string resource id for the observer to show.
     */
    fun showToast(resId: Int) = postAny(resId)
}
