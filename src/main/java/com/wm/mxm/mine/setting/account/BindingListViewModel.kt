/*
 * Sends requests to the auth endpoint with an empty parameter map: a read for the binding list and
 * a delete that removes the user's data. Each outcome is published into the shared
 * liveObservableData from BaseViewModel. Every request is handed to addDisposable, and the delete
 * shows a loading indicator that both of its callbacks close.
 */
package com.wm.mxm.mine.setting.account

import com.base.appfragment.thirdcode.http.observer.RequestBeanListener
import com.tp.common.base.BaseViewModel
import com.tp.common.base.bean.BaseBean
import com.tp.common.base.bean.FailTipsBean
import java.util.TreeMap

class BindingListViewModel : BaseViewModel() {
    fun getBindingList(code:String) {
        val map = TreeMap<String, Any>()
        addDisposable(request.getRequest(
            "auth",
            map,
            BindingListBean::class.java,
            object : RequestBeanListener<BindingListBean?> {
                override fun requestSuccess(result: BindingListBean?) {
                    // A null result publishes nothing, so observers keep the previous value.
                    result?.let { liveObservableData.value = result }
                }
                override fun requestError(errorCode: Int, e: String) {
                    liveObservableData.value = FailTipsBean(e)
                }
            })
        )
    }
    fun doDropUserData( ) {
        showLoading()
        val map = TreeMap<String, Any>()

        addDisposable(request.delRequest(
            "auth",
            map,
            BaseBean::class.java,
            object : RequestBeanListener<BaseBean?> {

                override fun requestError(errorCode: Int, e: String) {
                    closeLoading()
                    liveObservableData.value = FailTipsBean(e)
                }

                override fun requestSuccess(response: BaseBean?) {
                    closeLoading()
                    if (response != null) {
                        liveObservableData.value = response
                    } else {
                        // A missing body still publishes a non-null value. subscribeDropUserData
                        // treats it as success because it is neither a failure nor a binding list.
                        liveObservableData.value = ""
                    }
                }
            })
        )
    }
}
