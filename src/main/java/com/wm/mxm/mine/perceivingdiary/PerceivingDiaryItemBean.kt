package com.wm.mxm.mine.perceivingdiary

import com.wm.mxm.mine.perceivingdiary.perceivingdiarydetails.PerceivingDiaryDetailsBean

/**
 * One diary as the server lists it (GET perceivingdiary) and answers it (GET perceivingdiary/{id}).
 */
class PerceivingDiaryItemBean {
    var id: String = ""
    var type: String? = null
    var createTime: String? = null
    var summary: String? = null
    var content: PerceivingDiaryDetailsBean? = null
}
