/*
 * Copies each float frame of a ValueAnimator onto the detail binding's background view alpha, so
 * the animator fades that background.
 */
package app.ui.details

import android.animation.ValueAnimator
import app.databinding2.DetailBindingBase

class BackgroundAlphaListener(private val owner: DetailFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val alpha = animation.animatedValue as Float
        (owner.dataBinding as DetailBindingBase).backgroundView.alpha = alpha
    }
}
