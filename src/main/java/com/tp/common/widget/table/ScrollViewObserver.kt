/*
 * Keeps a list of scroll listeners and the last reported scroll offsets, and calls listeners in
 * registration order.
 */
package com.tp.common.widget.table

import android.view.View

class ScrollViewObserver {

    private var mList: MutableList<OnScrollChangedListener>? = ArrayList()

    private var mL: Int = 0
    private var mT: Int = 0
    private var mOldl: Int = 0
    private var mOldt: Int = 0

    fun addOnScrollChangedListener(listener: OnScrollChangedListener) {
        // A listener added after a scroll is first given the last offsets with a null view so it
        // can catch up. E.g. after a report of l=120, t=0, oldl=100, oldt=0 it gets
        // onScrollChanged(null, 120, 0, 100, 0). If all four stored values are zero, nothing is
        // replayed.
        if (mL != 0 || mT != 0 || mOldl != 0 || mOldt != 0) {
            listener.onScrollChanged(null, mL, mT, mOldl, mOldt)
        }
        mList!!.add(listener)
    }

    fun removeOnScrollChangedListener(listener: OnScrollChangedListener) {
        mList!!.remove(listener)
    }

    /**
     * Offsets are stored before the loop so later registrants can be replayed. Size is read once,
     * so a listener added during the loop is not called in this round.
     */
    fun notifyOnScrollChanged(v: View, l: Int, t: Int, oldl: Int, oldt: Int) {
        mL = l
        mT = t
        mOldl = oldl
        mOldt = oldt
        if (mList != null && mList!!.size != 0) {
            val size = mList!!.size
            for (i in 0 until size) {
                mList!![i].onScrollChanged(v, l, t, oldl, oldt)
            }
        }

    }
}
