/*
 * Groups a form body, buttons and type; skip and reset flags start false.
 */
package com.wm.mxm.chat.bean

class FormBean {
    var allowSkip: Boolean? = false
    var allowReset: Boolean? = false
    var body: FormBodyBean? = null
    var buttons:ButtonsBean? = null
    var type: String? = null
}
