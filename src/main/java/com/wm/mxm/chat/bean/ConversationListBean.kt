/*
 * Wraps a nullable list of conversation items under responseData.
 */
package com.wm.mxm.chat.bean

class ConversationListBean {
    var responseData : List<ConversationItemBean>? = null
}
