package com.wm.mxm.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Holds the options of a select form (ll_select). Display mode 0 lists them one per row, any
 * other mode side by side.
 */
class SelectLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun setDefaultDisplayMode(mode: Int) {
        orientation = if (mode == 0) VERTICAL else HORIZONTAL
    }
}
