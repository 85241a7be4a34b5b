/*
 * Deletes the default chat flow on the server and reports through liveObservableData. Success
 * posts a BaseBean, and an error posts a FailTipsBean plus a toast.
 */
package com.wm.mxm.mine.setting

import com.base.appfragment.utils.ToastUtils
import com.tp.common.base.BaseViewModel
import com.tp.common.base.bean.BaseBean
import com.tp.common.base.bean.FailTipsBean

import java.util.TreeMap

class SettingViewModel : BaseViewModel() {


    /**
     * default
     */
    fun clearMsg() {
        showLoading()
        val url = "chatflow/default"
        // The DELETE carries no parameters, because the target is fixed in the path.
        val params = TreeMap<String, Any>()
        addDisposable(
            getRequest().delRequest(
                url, params, BaseBean::class.java,
                object : com.base.appfragment.thirdcode.http.observer.RequestBeanListener<BaseBean> {

                    /**
                     * 正确的数据回调
                     * @param result
                     */
                    override fun requestSuccess(result: BaseBean?) {
                        closeLoading()
                        // A null result closes the loading indicator but posts nothing, so
                        // SettingActivity does not clear the local messages.
                        if (result != null) {
                            liveObservableData.value = result
                        }
                    }

                    /**
                     * 错误信息回调
                     * @param errorCode
                     * @param e
                     */
                    override fun requestError(errorCode: Int, e: String?) {
                        closeLoading()
                        liveObservableData.value = FailTipsBean()
                        ToastUtils.getInstance().showShort(e)
                    }
                })
        )
    }
}
