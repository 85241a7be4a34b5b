package com.wm.mxm.chat.bean

/**
 * A form button (submit, skip, reset): label is shown, else value.
 */
class LabelBean {
    var label: String? = null
    var value: String? = null
    var visible: Boolean? = null
}
