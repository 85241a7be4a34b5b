/*
 * Holds one perceiving-diary entry. PerceivingDiaryDetailsViewModel sends the whole object as the
 * "content" parameter. The two lists start empty, so callers can add to them without null checks.
 */
package com.wm.mxm.mine.perceivingdiary.perceivingdiarydetails

class PerceivingDiaryDetailsBean {
    // 情境
    var matter: String? = null
    //本能思维
    var thought: String? = null
    // 反应
    var response : MutableList<String>
    //行为
    var behavior: String? = null
    //结果建立
    var newResult: String? = null
    //新的思考
    var newIdea: String? = null

    var createTime: String? = null

    //新的状态
    var maked: MutableList<String>
    // 日期
    var updateTime: String? = null

    init {
        response = ArrayList()
        maked = ArrayList()
    }
}
