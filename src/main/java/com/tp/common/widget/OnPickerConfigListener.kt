/*
 * Callbacks a picker uses to request its list and report a chosen item.
 */
package com.tp.common.widget

import android.widget.TextView

/**
 * <p>
 * 配置本地数据源或者远程数据源数据
 */
interface OnPickerConfigListener<T, V : TextView> {

    fun onGetPickerList()

    fun onItemSelected(item: T, view: V)

}
