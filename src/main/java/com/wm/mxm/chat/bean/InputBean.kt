package com.wm.mxm.chat.bean

/**
 * The user's answer to a record: text as shown, value as sent, trigger submit or skip, state 0
 * sent, 1 sending, 2 failed.
 */
class InputBean {
    var text: String? = null
    var value: String? = null
    var trigger: String? = null
    var state: Int? = null
}
