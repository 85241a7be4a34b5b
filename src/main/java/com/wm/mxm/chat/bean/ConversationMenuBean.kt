/*
 * Data class with an icon int, nullable title and path; the body-declared code stays out of
 * equals, hashCode and toString.
 */
package com.wm.mxm.chat.bean

data class ConversationMenuBean(var icon: Int, var title: String?, var path: String) {
    var code: Int? = null
}
