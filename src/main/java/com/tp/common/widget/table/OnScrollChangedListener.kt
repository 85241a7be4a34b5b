/*
 * Receives scroll offsets; v may be null when a stored position is replayed.
 */
package com.tp.common.widget.table

import android.view.View

/**
 *  <p>
 *  ScrollView滚动的监听器
 */
interface OnScrollChangedListener {

    fun onScrollChanged(v: View?, l: Int, t: Int, oldl: Int, oldt: Int)
}
