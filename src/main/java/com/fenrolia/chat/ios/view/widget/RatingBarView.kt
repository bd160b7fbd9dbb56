package com.fenrolia.chat.ios.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.fenrolia.chat.ios.R

/** Row of five stars: tapping star n lights stars 1..n and reports n (1–5) to the listener. */
class RatingBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Told the star count each time the user taps a star. */
    interface Listener {
        fun onRating(rating: Int)
    }

    /** Stars selected so far, 0 until the first tap. */
    var rating: Int = 0
        private set

    private var listener: Listener? = null
    private val stars = ArrayList<ImageView>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt()
        for (i in 1..STAR_COUNT) {
            val star = ImageView(context)
            star.contentDescription = i.toString()
            star.setPadding(size / 8, size / 8, size / 8, size / 8)
            star.setOnClickListener {
                showRating(i)
                listener?.onRating(i)
            }
            stars.add(star)
            addView(star, LayoutParams(size, size))
        }
        showRating(0)
    }

    fun setOnRatingListener(listener: Listener) {
        this.listener = listener
    }

    private fun showRating(value: Int) {
        rating = value
        stars.forEachIndexed { index, star ->
            star.setImageResource(if (index < value) R.drawable.views_ic_star_on else R.drawable.views_ic_star_off)
            star.isSelected = index < value
        }
    }

    companion object {
        const val STAR_COUNT = 5
    }
}
