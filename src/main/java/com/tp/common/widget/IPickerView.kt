/*
 * Contract for a picker over items of type T: data is loaded with setPicker, then shown, with a
 * default selected index.
 */
package com.tp.common.widget

/**
 * <p>
 * Picker
 */
interface IPickerView<T> {

    @Suppress("MemberVisibilityCanBePrivate")
    var defaultSelected: Int

    val currentSelItem: T?

    val dataList: List<T>

    fun setPicker(data: List<T>)

    fun show()

    fun setDefaultSelectedInList(index: Int)

    fun clear()
}
