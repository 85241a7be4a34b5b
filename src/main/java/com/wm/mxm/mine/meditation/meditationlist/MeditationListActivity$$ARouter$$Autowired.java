/*
 * Fills the screen's three injectable fields from the launching Intent extras. The two bean extras
 * are read as strings and parsed into objects by ARouter's SerializationService. If no such
 * service is found, each bean field is left unchanged and an error is logged. The plain string
 * extra is copied directly.
 */
package com.wm.mxm.mine.meditation.meditationlist;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.wm.mxm.mine.meditation.MeditationItemBean;
import com.wm.mxm.mine.meditation.MeditationListBean;

public class MeditationListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up again on every inject call and kept in the field; null means
        // none is registered.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MeditationListActivity substitute = (MeditationListActivity)target;
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass captures the generic type so parseObject knows
            // what to build; a missing extra passes a null string.
            substitute.meditationListBean = (MeditationListBean) serializationService.parseObject(substitute.getIntent().getStringExtra("meditationListBean"), new TypeWrapper<MeditationListBean>(){}.getType());
        }  else {
            Log.e("ARouter::", "You want automatic inject the field 'meditationListBean' in class 'MeditationListActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        if (null != serializationService) {
            substitute.meditationItemBean = (MeditationItemBean) serializationService.parseObject(substitute.getIntent().getStringExtra("meditationItemBean"), new TypeWrapper<MeditationItemBean>(){}.getType());
        }  else {
            Log.e("ARouter::", "You want automatic inject the field 'meditationItemBean' in class 'MeditationListActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        // Needs no service; a missing extra sets the field to null.
        substitute.backTipsStr = substitute.getIntent().getStringExtra("backTipsStr");
    }
}
