/*
 * Callback reporting which table cell item the user clicked.
 */
package com.tp.common.widget.table

import com.tp.common.base.bean.ColumnItemBean

interface OnCellClickListener {

    fun onCellClick(item: ColumnItemBean)

}
