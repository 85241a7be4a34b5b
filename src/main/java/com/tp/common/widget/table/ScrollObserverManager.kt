/*
 * Implements IScrollObserver by passing scroll reports and listener registration on to one
 * ScrollViewObserver it owns. A SyncHScrollView given this manager reports each of its scrolls
 * here, and the observer then calls all registered listeners.
 */
package com.tp.common.widget.table

import android.view.View

/**
 * <p>
 * ScrollView的滚动监听器管理类
 */
class ScrollObserverManager : IScrollObserver {

    /**
     * Never reassigned in this class, so the !! calls below cannot fail.
     */
    private var mScrollViewObserver: ScrollViewObserver? = ScrollViewObserver()

    override fun onScrollChanged(v: View, l: Int, t: Int, oldl: Int, oldt: Int) {
        mScrollViewObserver?.notifyOnScrollChanged(v, l, t, oldl, oldt)
    }

    override fun addOnScrollChangedListener(listener: OnScrollChangedListener) {
        mScrollViewObserver!!.addOnScrollChangedListener(listener)
    }

    override fun removeOnScrollChangedListener(listener: OnScrollChangedListener) {
        mScrollViewObserver!!.removeOnScrollChangedListener(listener)
    }

}
