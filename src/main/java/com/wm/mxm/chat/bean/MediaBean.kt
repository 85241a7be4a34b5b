package com.wm.mxm.chat.bean

/**
 * A media address inside an output body (timg, audio).
 */
class MediaBean {
    var src: String? = null
    var autoplay: Boolean? = null
}
