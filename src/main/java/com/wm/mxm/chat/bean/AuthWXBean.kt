package com.wm.mxm.chat.bean

/**
 * WeChat authorization. As an EventBus event (from WXEntryActivity) it carries the SendAuth code;
 * as the answer of PUT auth/weixin it carries the jwt that becomes the token.
 */
class AuthWXBean(var code: String? = null) {
    var jwt: String? = null
}
