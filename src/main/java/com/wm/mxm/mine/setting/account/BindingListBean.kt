/*
 * Response model for the binding list; each entry is read by its uri.
 */
package com.wm.mxm.mine.setting.account

class BindingListBean {
    var responseData: List<BindingItemBean>? = null
}
