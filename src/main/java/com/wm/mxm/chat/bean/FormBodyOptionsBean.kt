package com.wm.mxm.chat.bean

import com.google.gson.JsonElement

/**
 * One option of a select form. value is sent back as the server gave it (string or number).
 */
class FormBodyOptionsBean {
    var label: String? = null
    var value: JsonElement? = null
    var select: Boolean = false
}
