/*
 * A RelativeLayout that claims every touch sequence for itself, so its children never receive
 * touch events.
 */
package com.tp.common.widget.table

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

/**
 * 拦截滚动事件的自定义控件容器
 */
class InterceptScrollContainer: RelativeLayout {

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    constructor(context: Context): super(context)

    /**
     * Returning true from the first event means each gesture goes to this layout's own
     * onTouchEvent instead of any child.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

}
