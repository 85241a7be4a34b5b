/*
 * Turns a horizontal drag into scrollX on this frame, which moves both children left so the menu
 * placed past the right edge comes into view. Interception starts once the finger moves more than
 * touchSlop sideways, and children receive the touch until then. On release the row snaps open or
 * closed at half the menu width, animated by a Scroller that settle steps once per frame, while
 * listener hears open, move, close and click.
 */
package com.wm.mxm.mine.perceivingdiary

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.Scroller
import kotlin.math.abs

/**
 * A list row that slides left to show its menu: the first child is the content (full width), the
 * second the menu laid out past the right edge (the delete view). A tap on a closed row reports
 * onClick; a tap on an open row closes it.
 */
class SlideLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface OnStateChangeListener {
        fun onOpen(slideLayout: SlideLayout?)
        fun onMove(slideLayout: SlideLayout?)
        fun onClose(slideLayout: SlideLayout?)
        fun onClick(slideLayout: SlideLayout?)
    }

    private val scroller = Scroller(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var listener: OnStateChangeListener? = null
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false

    fun setOnStateChangeListener(listener: OnStateChangeListener?) {
        this.listener = listener
    }

    /**
     * Zero when there is no menu child, which pins the drag range to 0 so the row cannot slide.
     */
    private val menuWidth get() = if (childCount > 1) getChildAt(1).measuredWidth else 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val content = getChildAt(0) ?: return
        content.layout(0, 0, content.measuredWidth, content.measuredHeight)
        if (childCount > 1) {
            val menu = getChildAt(1)
            // Starting at the content's right edge keeps the menu off screen while scrollX is 0.
            menu.layout(content.measuredWidth, 0, content.measuredWidth + menu.measuredWidth, menu.measuredHeight)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) dragging = true
        }
        // Returning true takes the gesture from the child, which gets ACTION_CANCEL; moves within
        // the slop leave the touch with the child.
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(ev.x - downX) > touchSlop) {
                    dragging = true
                    // Keeps a scrolling parent such as a list from taking the rest of the gesture.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    // Dragging left makes lastX - x positive and opens the row: with menuWidth 200
                    // and scrollX 150, an 80 px move gives 230, which is clamped to 200.
                    val x = (scrollX + (lastX - ev.x).toInt()).coerceIn(0, menuWidth)
                    scrollTo(x, 0)
                    listener?.onMove(this)
                }
                lastX = ev.x
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    // Snaps to the nearer end: with menuWidth 200, scrollX 101 opens and 100
                    // closes.
                    if (scrollX > menuWidth / 2) openMenu() else closeMenu()
                } else {
                    performClick()
                }
                dragging = false
            }
            MotionEvent.ACTION_CANCEL -> {
                if (scrollX > menuWidth / 2) openMenu() else closeMenu()
                dragging = false
            }
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming here.
        return true
    }

    override fun performClick(): Boolean {
        val handled = super.performClick()
        if (scrollX != 0) closeMenu() else listener?.onClick(this)
        return handled
    }

    fun openMenu() {
        slideTo(menuWidth)
        listener?.onOpen(this)
    }

    fun closeMenu() {
        slideTo(0)
        listener?.onClose(this)
    }

    /** Slides to x frame by frame (animation callbacks), so a row rebound while off screen settles too. */
    private fun slideTo(x: Int) {
        scroller.startScroll(scrollX, 0, x - scrollX, 0)
        // Dropping a queued settle avoids two loops stepping the same Scroller.
        removeCallbacks(settle)
        postOnAnimation(settle)
    }

    private val settle: Runnable = object : Runnable {
        override fun run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.currX, 0)
                postOnAnimation(this)
            }
        }
    }
}
