package com.wm.mxm.chat.bean

/**
 * One chat record: the outputs the server says, the form it asks with, and the user's answer
 * (input, null until answered). Times are "yyyy-MM-dd HH:mm:ss".
 */
class ChatItemBean {
    var id: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var output: ArrayList<OutputBean>? = null
    var input: InputBean? = null
    var form: FormBean? = null
}
