package app.feedback.rating

import androidx.fragment.app.FragmentManager

/** Shows a ConfirmDialog with the named arguments Kotlin callers pass; a null onNegative hides No. */
fun showConfirmDialog(
    fragmentManager: FragmentManager,
    title: String? = null,
    content: String? = null,
    negativeText: String? = null,
    positiveText: String? = null,
    cancelable: Boolean = true,
    onNegative: (() -> Unit)? = null,
    onPositive: (() -> Unit)? = null
) = ConfirmDialog.Companion.`show$default`(
    ConfirmDialog.Companion, fragmentManager, title, content, false, negativeText, positiveText,
    cancelable, false, null, null, onNegative, onPositive, 0
)
