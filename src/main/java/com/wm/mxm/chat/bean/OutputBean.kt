package com.wm.mxm.chat.bean

/**
 * One thing the server says in a record: type is text, bulletin, image, voice, video or
 * operation; delay is in seconds; noBubble shows it as a bulletin without a bubble.
 */
class OutputBean {
    var type: String? = null
    var delay: Long = 0
    var noBubble: Boolean? = false
    var body: OutputBodyBean? = null
}
