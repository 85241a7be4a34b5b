/*
 * Posted on EventBus after chat data is cleared; isClear defaults to true.
 */
package com.wm.mxm.mine.setting

class ClearMsgBean {
    var isClear: Boolean = true
}
