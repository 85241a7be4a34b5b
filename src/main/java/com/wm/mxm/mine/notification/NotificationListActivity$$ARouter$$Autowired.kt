/*
 * Copies the launching intent's backTipsStr extra into NotificationListActivity's backTipsStr
 * field when ARouter injects that activity. The field becomes null if the extra is absent.
 */
package com.wm.mxm.mine.notification

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by its class name.
class `NotificationListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws if this injector is given any other object type.
        val substitute = `object` as NotificationListActivity
        substitute.backTipsStr = substitute.intent.getStringExtra("backTipsStr")
    }
}
