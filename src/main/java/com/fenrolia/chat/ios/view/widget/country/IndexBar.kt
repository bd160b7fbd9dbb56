package com.fenrolia.chat.ios.view.widget.country

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrolia.chat.ios.dto.country.BaseIndexPinyinBean

/**
 * Vertical letter index beside a list: touching a letter shows it in [hintView] and scrolls
 * [layoutManager] to the first item of [sourceData] tagged with it.
 */
class IndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Shows the touched letter; hidden when the finger lifts. */
    @JvmField
    var hintView: TextView? = null

    /** True: [indexTags] holds only the tags present in the data; false: A–Z and "#". */
    @JvmField
    var useRealIndex: Boolean = false

    @JvmField
    var indexTags: MutableList<String> = DEFAULT_TAGS.toMutableList()

    /** The list's items, [BaseIndexPinyinBean]s sorted by tag. */
    @JvmField
    var sourceData: MutableList<*>? = null

    /** Height of one letter slot in pixels; recomputed from the view height once laid out. */
    @JvmField
    var gapHeight: Int = 0

    @JvmField
    var viewHeight: Int = 0

    @JvmField
    var layoutManager: LinearLayoutManager? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        color = Color.DKGRAY
    }
    private var pressedIndex = -1

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h
        if (indexTags.isNotEmpty()) gapHeight = (h - paddingTop - paddingBottom) / indexTags.size
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gap = slotHeight()
        if (gap <= 0) return
        val x = width / 2f
        val fm = paint.fontMetrics
        for (i in indexTags.indices) {
            val centre = paddingTop + gap * i + gap / 2f
            paint.isFakeBoldText = i == pressedIndex
            canvas.drawText(indexTags[i], x, centre - (fm.ascent + fm.descent) / 2f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val gap = slotHeight()
                if (gap <= 0 || indexTags.isEmpty()) return true
                val index = ((event.y - paddingTop) / gap).toInt().coerceIn(0, indexTags.size - 1)
                if (index != pressedIndex) {
                    pressedIndex = index
                    select(indexTags[index])
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pressedIndex = -1
                hintView?.visibility = GONE
                invalidate()
            }
        }
        return true
    }

    /** Shows [tag] in the hint and scrolls the list to the first item carrying it. */
    fun select(tag: String) {
        hintView?.text = tag
        hintView?.visibility = VISIBLE
        val position = positionOf(tag)
        if (position >= 0) layoutManager?.scrollToPositionWithOffset(position, 0)
    }

    /** Adapter position of the first item tagged [tag], or -1. */
    fun positionOf(tag: String): Int {
        val data = sourceData ?: return -1
        for (i in data.indices) {
            if ((data[i] as? BaseIndexPinyinBean)?.baseIndexTag == tag) return i
        }
        return -1
    }

    private fun slotHeight(): Int {
        if (indexTags.isEmpty()) return 0
        val fromHeight = (height - paddingTop - paddingBottom) / indexTags.size
        return if (fromHeight > 0) fromHeight else gapHeight
    }

    companion object {
        val DEFAULT_TAGS = listOf(
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"
        )
    }
}
