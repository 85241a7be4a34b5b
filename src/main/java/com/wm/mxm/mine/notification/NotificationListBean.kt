/*
 * Holds the parsed notification list; responseData stays null unless the response sets it.
 */
package com.wm.mxm.mine.notification

class NotificationListBean{
    var responseData:MutableList<NotificationItemBean>?=null
}
