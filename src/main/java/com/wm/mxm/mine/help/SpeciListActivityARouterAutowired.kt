/*
 * Copies the "backTipsStr" string extra from the intent that launched SpeciListActivity into its
 * backTipsStr field when ARouter's inject is called.
 */
package com.wm.mxm.mine.help

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Looked up by ARouter by class name to fill SpeciListActivity's extras
class `SpeciListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a SpeciListActivity throws ClassCastException here.
        val substitute = target as SpeciListActivity
        substitute.backTipsStr= substitute.intent.getStringExtra("backTipsStr")
    }
}
