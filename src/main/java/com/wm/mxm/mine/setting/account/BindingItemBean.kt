package com.wm.mxm.mine.setting.account

/**
 * One account bound to the user, as GET auth lists it: uri "tel:<phone>" or "weixin:<id>".
 */
class BindingItemBean {
    var uri: String? = null
}
