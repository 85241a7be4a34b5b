package com.wm.mxm.chat.bean

/**
 * value is the text (markdown for text outputs); src the media address; timg the thumbnail of an
 * image or video; audio a sound that goes with a text.
 */
class OutputBodyBean {
    var value: String? = null
    var src: String? = null
    var timg: MediaBean? = null
    var audio: MediaBean? = null
    var autoplay: Boolean? = null
}
