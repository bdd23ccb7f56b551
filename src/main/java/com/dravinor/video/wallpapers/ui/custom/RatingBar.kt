package com.dravinor.video.wallpapers.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import com.dravinor.video.wallpapers.R
import com.dravinor.video.wallpapers.utils.dpToPx

/**
 * A horizontal row of star images whose rating is set by touching or dragging across the row. The
 * init block reads the count, size and spacing from attributes and builds the star views.
 * onTouchEvent records the row's edges on down, then maps each move and up position to a star
 * number. setRating keeps the stored rating, the filled images and the onClickedStar callback in
 * step.
 */
class RatingBar(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    private val starViews = ArrayList<ImageView>()
    /**
     * Sizes are in pixels, converted from dp defaults, and attributes may override them.
     */
    private var starWidth = dpToPx(33.0f)
    private var starHeight = dpToPx(32.0f)
    private var starMargin = dpToPx(20.0f)
    private var starCount =5
    private var starLeft = 0f
    private var starRight = 0f
    /**
     * Starts at 0, so no star is filled at first.
     */
    private var rating =0

    /**
     * Called with the new rating only when it actually changes.
     */
    var onClickedStar : ((ratingCount : Int) -> Unit)? = null
    init {
        orientation= LinearLayout.HORIZONTAL
        gravity= Gravity.CENTER
        if (attrs !=null){
            val a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar)
            this.starCount =a.getInt(R.styleable.RatingBar_star_count,this.starCount)
            starWidth = a.getDimensionPixelOffset(R.styleable.RatingBar_star_width, starWidth)
            starHeight = a.getDimensionPixelOffset(R.styleable.RatingBar_star_height, starHeight)
            starMargin = a.getDimensionPixelOffset(R.styleable.RatingBar_star_margin, starMargin)
            a.recycle()
        }

        for (i in 0 until this.starCount){
            val star = ImageView(context)
            star.setImageResource(R.drawable.ic_star_stroke)
            val layoutParams = LayoutParams(starWidth, starHeight)
            // Margins go only between stars, so the last star has no trailing gap.
            if (i < this.starCount - 1){
                layoutParams.marginEnd  = starMargin
            }
            addView(star,layoutParams)
            star.tag = i
            starViews.add(star)
        }

        // Paints the initial fill: no star while the rating is 0.
        setRatingStar(rating)
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action){
            MotionEvent.ACTION_DOWN ->{
                // Returning true on down is what makes move and up events arrive. The right edge
                // is half a margin past the last star's left x, not past its right side.
                starLeft = starViews[0].x - starMargin/2
                starRight = (starViews[starCount -1].x)+starMargin/2
                return true
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP ->{
                val x1= event!!.x
                var rating = 0
                // Touching left of the row still gives 1, so touch never sets 0. Touching at or
                // beyond the right edge gives the full count.
                if(x1 < starLeft){
                    rating = 1
                }else if(x1>=starRight){
                    rating = starCount
                }else{
                    // Each star owns a slot of starWidth + starMargin starting at starLeft. With
                    // starLeft 0, width 100 and margin 60, slots are 160 wide, so x = 200 falls in
                    // the second slot and gives a rating of 2.
                    var x2: Float = starLeft
                    for(i in starViews.indices){
                        val x3 = x2
                        x2 += starWidth+starMargin


                        if(x1 >= x3 && x1 < x2){
                            rating=i+1
                            break
                        }
                    }
                }
                setRating(rating)
                return true
            }
        }
        // Only down, move and up are handled here. Other actions go to LinearLayout.
        return super.onTouchEvent(event)
    }
    private fun setRatingStar(rating: Int) {
        // Stars at index rating and above get the outline, and those below it are filled, so 3 of
        // 5 gives three filled and two outlined.
        for (i in rating until starCount) {
            starViews[i].setImageResource(R.drawable.ic_star_stroke)
        }

        for (i in 0 until rating){
            starViews[i].setImageResource(R.drawable.ic_star)
        }
    }

    fun getRating(): Int = rating

    fun setRating(value :Int){
        // Negative or unchanged values are ignored, so dragging within one star fires the callback
        // once.
        if(value <0 || rating == value)
            return
        this.rating =value
        setRatingStar(value)
        onClickedStar?.invoke(rating)
    }
}
