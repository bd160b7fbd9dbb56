/*
 * Draws sticky group headers for a RecyclerView whose rows map onto datas: getItemOffsets reserves
 * a strip above each row whose tag differs from the row before, onDraw paints a header into that
 * strip, and onDrawOver paints the first visible row's header pinned at the top over the children.
 * All three take tags from tagAt, with positions shifted by headerViewCount so leading header rows
 * get no tag.
 */
package com.fenrolia.chat.ios.dto.country

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrolia.chat.ios.dto.bean.WhatsMediaBean

/**
 * List decoration for [BaseIndexPinyinBean] items (and deleted media, by day): leaves room for and draws a header above
 * the first item of each tag group, and keeps the header of the group at the top pinned.
 */
class SuspensionDecoration(context: Context, private val datas: List<*>?) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = Rect()
    /**
     * Header strip height in pixels, shared by the reserved offset, both draws and the push-up
     * check.
     */
    private var titleHeight = dp(context, 30)
    private var colorTitleBg = Color.LTGRAY
    private var colorTitleFont = Color.DKGRAY
    /**
     * With 1 header row, adapter position 1 reads datas[0] and position 0 becomes -1, which has no
     * tag.
     */
    private var headerViewCount = 0
    private val textPaddingLeft = dp(context, 16)

    init {
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
    }

    fun setmTitleHeight(height: Int): SuspensionDecoration {
        titleHeight = height
        return this
    }

    fun setColorTitleBg(color: Int): SuspensionDecoration {
        colorTitleBg = color
        return this
    }

    /**
     * Takes pixels, unlike the 14sp set in init.
     */
    fun setTitleFontSize(size: Int): SuspensionDecoration {
        paint.textSize = size.toFloat()
        return this
    }

    fun setColorTitleFont(color: Int): SuspensionDecoration {
        colorTitleFont = color
        return this
    }

    /** Number of adapter rows before the data (headers without a tag). */
    fun setHeaderViewCount(count: Int): SuspensionDecoration {
        headerViewCount = count
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) - headerViewCount
        if (startsGroup(position)) outRect.set(0, titleHeight, 0, 0) else outRect.set(0, 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child) - headerViewCount
            if (startsGroup(position)) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The strip runs from bottom - titleHeight to bottom, just above the child's top
                // margin, inside the space getItemOffsets reserved.
                val bottom = child.top - params.topMargin
                drawTitle(c, left, right, bottom - titleHeight, tagAt(position))
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A manager that is not a LinearLayoutManager gets no pinned header, since the first
        // visible position comes from it.
        val manager = parent.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val position = first - headerViewCount
        val tag = tagAt(position) ?: return
        val child = parent.findViewHolderForLayoutPosition(first)?.itemView ?: return
        var top = parent.paddingTop
        // The next group's header pushes the pinned one up as it reaches it.
        if (tagAt(position + 1) != null && tagAt(position + 1) != tag && child.bottom < top + titleHeight) {
            // E.g. titleHeight 90, paddingTop 0, first row bottom at 60 with the next row in a new
            // group: top becomes -30, so the header slides up as the row leaves.
            top = child.bottom - titleHeight
        }
        drawTitle(c, parent.paddingLeft, parent.width - parent.paddingRight, top, tag)
    }

    private fun drawTitle(c: Canvas, left: Int, right: Int, top: Int, tag: String?) {
        paint.color = colorTitleBg
        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + titleHeight).toFloat(), paint)
        // The background is painted even for a null tag; only the text is skipped.
        if (tag == null) return
        paint.color = colorTitleFont
        paint.getTextBounds(tag, 0, tag.length, bounds)
        // Centers the text bounds: titleHeight 90 and bounds height 20 give a baseline at top +
        // 55.
        val baseline = top + titleHeight / 2f + bounds.height() / 2f
        c.drawText(tag, (left + textPaddingLeft).toFloat(), baseline, paint)
    }

    private fun tagAt(position: Int): String? {
        val list = datas ?: return null
        // Negative positions (header rows) and ones past the end have no tag, so they start no
        // group and reserve no space.
        if (position < 0 || position >= list.size) return null
        return when (val bean = list[position]) {
            is BaseIndexPinyinBean -> if (bean.isShowSuspension()) bean.getSuspensionTag() else null
            is WhatsMediaBean -> if (bean.isShowSuspension()) bean.getSuspensionTag() else null
            else -> null
        }
    }

    private fun startsGroup(position: Int): Boolean {
        val tag = tagAt(position) ?: return false
        // Tags A, A, B give group starts at positions 0 and 2 only.
        return position == 0 || tag != tagAt(position - 1)
    }

    /**
     * Truncates: 30dp at density 2.75 is 82.5, giving 82.
     */
    private fun dp(context: Context, value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()
}
