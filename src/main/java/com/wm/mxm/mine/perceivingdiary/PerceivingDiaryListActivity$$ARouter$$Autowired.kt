/*
 * Reads the "backTipsStr" intent extra into PerceivingDiaryListActivity when ARouter injection
 * runs, and looks up the SerializationService through ARouter first.
 */
package com.wm.mxm.mine.perceivingdiary

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the route extras into PerceivingDiaryListActivity.
 */
class `PerceivingDiaryListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as PerceivingDiaryListActivity
        // A missing extra yields null, so backTipsStr stays null and init skips setBackTips.
        substitute.backTipsStr = substitute.getIntent().getStringExtra("backTipsStr")
    }
}
