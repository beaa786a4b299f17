/*
 * Draws a horizontal row of five star images and turns touches on it into a 1-based rating. On
 * touch down it records the row's outer bounds, then each move or lift maps the x position to a
 * star slot. A change of rating repaints the stars and calls onClickedStar with the new value.
 * Star size, spacing and the initially painted count come from XML attributes, with dp defaults.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.rate

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils

class RatingBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Star views are kept in left-to-right order, so index i holds star i+1.
     */
    private val stars = mutableListOf<ImageView>()

    /**
     * The touch range edges are filled in on ACTION_DOWN from laid-out star positions, half a
     * margin outside the first and last stars.
     */
    private var startBound = 0F
    private var endBound = 0F

    private val starCount = 5

    private var starHeight = CommonUtils.dpToPx(32)

    private var starWidth = CommonUtils.dpToPx(33)

    private var starMargin = CommonUtils.dpToPx(20)

    var onClickedStar: ((Int) -> Unit)? = null

    /**
     * Negative and unchanged values are ignored, so onClickedStar fires only on a real change; the
     * field starts at 0 even though init paints stars, so the first touch on a star always
     * reports.
     */
    var rating = 0
        set(value) {
            if (value < 0 || field == value) return
            field = value
            setRatingStar(value)
            onClickedStar?.invoke(value)
        }

    // Maps the touch x position to a 1-based star rating
    private fun ratingAt(event: MotionEvent): Int {
        when {
            // A touch left of the row clamps to 1, and a touch at or beyond the last star's left
            // edge plus half a margin clamps to starCount.
            event.x < startBound -> return 1
            event.x >= endBound -> return starCount
        }
        // Slots of width starWidth + starMargin are walked from startBound; with startBound -10,
        // width 33 and margin 20, slots start at -10, 43 and 96, so x = 50 gives rating 2.
        var viewLeft = startBound
        for (i in 0 until starCount) {
            val viewRight = viewLeft + starWidth + starMargin
            if (event.x >= viewLeft && event.x < viewRight) return i + 1
            viewLeft = viewRight
        }
        return 0
    }

    /**
     * The first rating stars are painted yellow and the rest white; rating 3 gives three yellow
     * stars and two white ones.
     */
    private fun setRatingStar(rating: Int) {
        for (i in rating until starCount) {
            stars[i].setImageResource(R.drawable.ic_star_white)
        }
        for (i in 0 until rating) {
            stars[i].setImageResource(R.drawable.ic_star_yellow)
        }
    }

    init {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        var initRatingValue = 5

        attributeSet?.let {
            val ratingTypeArray = context.obtainStyledAttributes(it, R.styleable.RatingBar)
            initRatingValue = ratingTypeArray.getInt(R.styleable.RatingBar_starRating, 5)
            starWidth = ratingTypeArray.getDimensionPixelOffset(R.styleable.RatingBar_starWidth, starWidth)
            starHeight = ratingTypeArray.getDimensionPixelOffset(R.styleable.RatingBar_starHeight, starHeight)
            starMargin = ratingTypeArray.getDimensionPixelOffset(R.styleable.RatingBar_starMargin, starMargin)

            ratingTypeArray.recycle()
        }

        for (i in 0 until starCount) {
            val star = ImageView(context)
            star.setImageResource(R.drawable.ic_star_white)
            val layoutParam2 = LayoutParams(starWidth, starHeight)
            // Only the first four stars get an end margin, so the row has no trailing gap.
            if (i < (starCount - 1))
                layoutParam2.setMarginEnd(starMargin)
            addView(star, layoutParam2)
            star.tag = i
            stars.add(star)
        }
        // The initial count is painted directly, bypassing the rating setter, so no callback fires
        // during construction.
        setRatingStar(initRatingValue)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            // Returning true on touch down keeps MOVE and UP events coming to this view; the
            // bounds are taken here because star x values are only valid after layout.
            MotionEvent.ACTION_DOWN -> {
                startBound = stars[0].x - starMargin / 2
                endBound = stars[starCount - 1].x + starMargin / 2
                true
            }
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP -> {
                rating = ratingAt(event)
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

}
