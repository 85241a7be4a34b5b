package com.wm.mxm.mine.notification

/**
 * One notice of GET notification. url is the page WebViewActivity opens; read turns true after
 * POST notification/{id}/set_read_mark, and hides the row's unread dot.
 */
class NotificationItemBean {
    var id: String? = null
    var title: String? = null
    var summary: String? = null
    var url: String? = null
    var publishTime: String? = null
    var read: Boolean = false
}
