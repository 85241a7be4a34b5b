package com.wm.mxm.chat.bean

/**
 * A page of chat records as GET chatflow/default returns it (the whole envelope, since
 * responseData is an array). latest marks a page of newer records asked for on resume.
 */
class ChatListBean {
    var responseData: ArrayList<ChatItemBean>? = null
    var latest = false
}
