/*
 * A HorizontalScrollView that reports each of its scroll changes to an optional IScrollObserver
 * before normal handling. Giving several of these views the same observer lets one view's scroll
 * reach listeners registered by all of them.
 */
package com.tp.common.widget.table

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 *  <p>
 *  可以同步水平滚动的HorizontalScrollView
 */
open class SyncHScrollView : HorizontalScrollView{

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    var mScrollViewObserver: IScrollObserver? = null
        set(scrollViewObserver) {
            field = scrollViewObserver
        }

    /**
     * The observer is told first, with this view as the source, then the base class runs. With no
     * observer set, it behaves as a plain HorizontalScrollView.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (mScrollViewObserver != null) {
            mScrollViewObserver!!.onScrollChanged(this, l, t, oldl, oldt)
        }
        super.onScrollChanged(l, t, oldl, oldt)
    }

}
