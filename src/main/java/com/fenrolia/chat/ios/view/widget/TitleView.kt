package com.fenrolia.chat.ios.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenrolia.chat.ios.R

/** Title bar of a screen: a back button on the left, the title text and an optional right action. */
class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Run when the back button is tapped; null makes the tap a no-op. */
    var onBackClick: (() -> Unit)? = null

    /** Run when the right action is tapped; the action is shown once this is set. */
    var onRightClick: (() -> Unit)? = null

    val backView: ImageView = ImageView(context)
    val titleView: TextView = TextView(context)
    val rightView: TextView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = dp(56)
        setBackgroundResource(R.color.views_title_bar_bg)

        backView.setImageResource(R.drawable.views_ic_back)
        backView.contentDescription = context.getString(R.string.views_back)
        backView.setPadding(dp(16), dp(16), dp(16), dp(16))
        backView.setOnClickListener { onBackClick?.invoke() }
        addView(backView, LayoutParams(dp(56), dp(56)))

        titleView.setTextColor(context.resources.getColor(R.color.views_title_bar_text))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        titleView.maxLines = 1
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        rightView.setTextColor(context.resources.getColor(R.color.views_title_bar_text))
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        rightView.setPadding(dp(16), dp(8), dp(16), dp(8))
        rightView.text = context.getString(R.string.views_done)
        rightView.visibility = View.GONE
        rightView.setOnClickListener { onRightClick?.invoke() }
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
            a.getString(R.styleable.TitleView_titleViewTitle)?.let { titleView.text = it }
            a.getString(R.styleable.TitleView_titleViewRightText)?.let { rightView.text = it }
            a.recycle()
        }
    }

    fun setBackClickListener(listener: () -> Unit) {
        onBackClick = listener
    }

    fun setRightClickListener(listener: () -> Unit) {
        onRightClick = listener
        rightView.visibility = View.VISIBLE
    }

    fun setTitleText(text: CharSequence) {
        titleView.text = text
    }

    /** Sets the visibility of the back button (View.VISIBLE, INVISIBLE or GONE). */
    fun setLeftVisible(visibility: Int) {
        backView.visibility = visibility
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
