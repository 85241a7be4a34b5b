/*
 * Copies the launch intent's extras into a PerceivingDiaryDetailsActivity. The bean extra arrives
 * as a string and is parsed through ARouter's SerializationService. The other three extras are
 * read directly as strings.
 */
package com.wm.mxm.mine.perceivingdiary.perceivingdiarydetails

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.wm.mxm.mine.perceivingdiary.PerceivingDiaryItemBean

// Copies the intent extras into the activity's fields; ARouter finds this class by its name
class `PerceivingDiaryDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        serializationService = service
        // A target of any other type makes this cast throw.
        val substitute = target as PerceivingDiaryDetailsActivity
        // Without a SerializationService, the bean field keeps its current value and only an error
        // is logged. The string extras below are still read.
        if (service != null) {
            substitute.perceivingDiaryItemBean = service.parseObject(substitute.getIntent().getStringExtra("perceivingDiaryItemBean"), object : TypeWrapper<PerceivingDiaryItemBean>() {

            }.getType())
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'perceivingDiaryItemBean' in class 'PerceivingDiaryDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!")
        }
        // Extras missing from the intent leave these fields null.
        substitute.id = substitute.getIntent().getStringExtra("id")
        substitute.action = substitute.getIntent().getStringExtra("action")
        substitute.backTipsStr = substitute.getIntent().getStringExtra("backTipsStr")
    }
}
