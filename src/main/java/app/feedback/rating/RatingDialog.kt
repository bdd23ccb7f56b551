/*
 * Asks the user for a one-to-five star rating and routes to a follow-up dialog. The rating button
 * stays disabled and half-transparent until a star is picked, and picking one restyles the message
 * text with a status string and colour for that star. Pressing the button opens FeedbackDialog for
 * fewer than five stars or RateStoreDialog for five, logs the matching analytics event and closes
 * this dialog. The window is 85% of the screen width and, after the first layout pass, as tall as
 * the measured content.
 */
package app.feedback.rating

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.ViewIds
import app.settings.store.LocalStorage
import com.dravinor.video.wallpapers.utils.dpToPx
import app.analytics.AnalyticsManager
import app.analytics.AnalyticsManager.AnalyticsEvents
import app.core.AppGlobals
import com.dravinor.video.wallpapers.R
import com.dravinor.video.wallpapers.ui.custom.RatingBar
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

class RatingDialog : BaseRatingDialog() {
    private lateinit var ratingButton: Button
    /**
     * Indexed by star - 1, so index 0 is one star and index 4 is five; statusColors below must
     * keep the same length and order.
     */
    private val statusTexts: Array<Int> = arrayOf(
        R.string.rate_hate_status,
        R.string.rate_dislike_status,
        R.string.rate_just_ok_status,
        R.string.rate_like_status,
        R.string.rate_very_like_status
    )
    private val statusColors: Array<Int> = arrayOf(
        R.color.colorLike,
        R.color.colorLike,
        R.color.colorOK,
        R.color.colorVeryNice,
        R.color.colorVeryNice
    )
    private lateinit var ratingBar: RatingBar
    private lateinit var textView: TextView

    @Inject
    lateinit var localStorage: LocalStorage

    override val layoutResId = R.layout.dialog_rating
    /**
     * Computed once at construction and truncated to whole pixels, so a display 1080 px wide gives
     * 918 px.
     */
    private val dialogWidth = (AppGlobals.getDisplayMetrics().widthPixels * 0.85).toInt()
    /**
     * Stays WRAP_CONTENT until the first global layout records the measured height; onResume then
     * reuses that height.
     */
    private var contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    var isFullScreen: Boolean = true


    override fun onViewInflated(view: View) {
        ratingButton = view.findViewById(ViewIds.ratingButton)
        // Only onClickedStar enables the button, so the click handler runs only after a star has
        // been picked.
        setRatingEnabled(false)
        ratingButton.setOnClickListener {
            // Ratings below five go to FeedbackDialog with the star count as an Int. A five-star
            // rating goes to the store prompt and sets rate_app_key here, while the feedback path
            // sets it only after submit.
            if (ratingBar.getRating() < 5) {
                val fragmentFeedback = FeedbackDialog(ratingBar.getRating().toInt())
                fragmentFeedback.show(
                    this.requireActivity().supportFragmentManager,
                    FeedbackDialog::class.java.name
                )
                AnalyticsManager.HELPER.logEvent(
                    AnalyticsEvents.ShowDialogFeedback.name, null,
                    "rating star",
                    ratingBar.getRating().toLong()
                )
            } else {
                val rateStoreDialog = RateStoreDialog()
                rateStoreDialog.show(
                    this.requireActivity().supportFragmentManager,
                    RateStoreDialog::class.java.name
                )
                AnalyticsManager.HELPER.logEvent(
                    AnalyticsEvents.ShowDialogInviteRateStore.name, null,
                    "rating star",
                    5L
                )
                localStorage.putObject("rate_app_key", true)
            }
            // This dialog closes after showing the next one; both use the activity's fragment
            // manager, so the next dialog does not depend on this one staying open.
            dismiss()
        }

        view.findViewById<MaterialButton>(ViewIds.closeButton).setOnClickListener {
            dismiss()
        }


        textView = view.findViewById(ViewIds.textView)
        textView.text = "${getString(R.string.dialog_rate_msg)}\n\n" +
                getString(R.string.dialog_rate_msg_2)
        val params = textView.layoutParams as ConstraintLayout.LayoutParams

        ratingBar = view.findViewById(ViewIds.ratingBar)
        // star is 1-based, so star 3 maps to index 2, giving rate_just_ok_status in colorOK. Each
        // pick also centres and enlarges the text, sets a top margin on the captured params object
        // and enables the button.
        ratingBar.onClickedStar = { star ->
            val actualPosition = star - 1
            textView.gravity = Gravity.CENTER
            params.topMargin = dpToPx(44f)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            textView.setTextColor(ContextCompat.getColor(requireContext(), statusColors[actualPosition]))
            textView.setText(statusTexts[actualPosition])
            setRatingEnabled(true)
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes it run only once; the measured height is
                // stored so the window keeps it on later resumes.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                contentHeight = view.height
                setWindowSize(dialogWidth, contentHeight)
            }
        })
    }

    override fun onVisible() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setWindowSize(dialogWidth, contentHeight)
    }

    private fun setRatingEnabled(enabled: Boolean) {
        ratingButton.isEnabled = enabled
        ratingButton.alpha = if (enabled) 1.0f else 0.5f
    }
}
