/*
 * Contract for a hub that registers scroll listeners and is told of each scroll change, so several
 * scroll views can follow one another.
 */
package com.tp.common.widget.table

import android.view.View

/**
 * <p>
 * 同步滚动ScrollView的监听
 */
interface IScrollObserver {

    fun addOnScrollChangedListener(listener: OnScrollChangedListener)

    fun removeOnScrollChangedListener(listener: OnScrollChangedListener)

    fun onScrollChanged(v: View, l: Int, t: Int, oldl: Int, oldt: Int)

}
