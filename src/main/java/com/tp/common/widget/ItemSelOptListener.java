/*
 * Callback pair: one receives a chosen item and may throw, the other requests option values.
 */
package com.tp.common.widget;

public interface ItemSelOptListener<T> {
    void onItemSelected(T item) throws Exception;
    void requestOptionValues();
}
