/*
 * Holds the diary list response, a nullable list of entries.
 */
package com.wm.mxm.mine.perceivingdiary

class PerceivingDiaryListBean {
    var responseData: List<PerceivingDiaryItemBean>? = null
}
