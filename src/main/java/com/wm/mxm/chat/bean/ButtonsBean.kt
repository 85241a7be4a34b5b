/*
 * Holds nullable reset, skip and submit labels plus their allow flags.
 */
package com.wm.mxm.chat.bean

class ButtonsBean {
    var allowReset: Boolean? = null
    var reset: LabelBean? = null
    var skip: LabelBean? = null
    var allowSkip: Boolean? = null
    var submit: LabelBean? = null
}
