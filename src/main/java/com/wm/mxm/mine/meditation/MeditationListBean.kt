/*
 * Holds the parsed list returned by the meditation list request.
 */
package com.wm.mxm.mine.meditation

class MeditationListBean{
    var responseData: List<MeditationItemBean>? = null
}
