package com.wm.mxm.mine.help

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.wm.mxm.R

/**
 * Lays its children (label chips) out left to right and starts a new row when the next one does
 * not fit the width.
 */
class LineBreakLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private val gap = (6 * resources.displayMetrics.density).toInt()

    /**
     * Adds one chip per label; with add false the chips already shown are dropped first. A null
     * list adds nothing.
     */
    fun setLables(lables: List<String>?, add: Boolean) {
        if (!add) removeAllViews()
        lables?.forEach {
            addView(TextView(context).apply {
                text = it
                textSize = 12f
                setTextColor(ContextCompat.getColor(context, R.color.speci_tag_text))
                setBackgroundResource(R.drawable.speci_tag_bg)
                setPadding(gap * 2, gap / 2, gap * 2, gap / 2)
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec)
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec)
        val used = rows(width, false)
        setMeasuredDimension(resolveSize(used[0], widthMeasureSpec), resolveSize(used[1], heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        rows(r - l, true)
    }

    /**
     * Walks the visible children in rows that fit [width] (padding included), placing them when
     * [place] is set; returns the width and height the rows take.
     */
    private fun rows(width: Int, place: Boolean): IntArray {
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        var right = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            if (x > paddingLeft && x + child.measuredWidth > width - paddingRight) {
                x = paddingLeft
                y += rowHeight + gap
                rowHeight = 0
            }
            if (place) child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            right = maxOf(right, x + child.measuredWidth)
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        return intArrayOf(right + paddingRight, y + rowHeight + paddingBottom)
    }
}
