/*
 * Sends the expert list and booking requests and reports each outcome through the
 * liveObservableData that the activity observes. A success posts the parsed bean, and an error
 * posts a FailTipsBean and also shows a toast. Each call shows loading first and closes it in both
 * callbacks. Each request is registered through addDisposable.
 */
package com.wm.mxm.mine.help

import com.base.appfragment.thirdcode.http.observer.RequestBeanListener
import com.base.appfragment.utils.ToastUtils
import com.tp.common.base.BaseViewModel
import com.tp.common.base.bean.BaseBooleanBean
import com.tp.common.base.bean.FailTipsBean
import com.tp.common.data.UserInfo
import java.util.TreeMap

class SpeciListViewModel : BaseViewModel() {

    /**
     * A null pageMarker is left out of the parameters. An empty string, as the activity sends, is
     * still included. The page size is fixed at 10.
     */
    fun getExpertList(pageMarker: String?) {
        showLoading()
        val params = TreeMap<String, Any>()
        if (pageMarker != null) {
            params["pageMarker"] = pageMarker
        }
        params["pageSize"] = 10
        addDisposable(request.getRequest("expert", params, SpeciListBean::class.java,
            object : RequestBeanListener<SpeciListBean> {
                override fun requestSuccess(result: SpeciListBean?) {
                    closeLoading()
                    // A null result on success posts nothing, so no observer hears about that
                    // reply.
                    if (result != null) {
                        liveObservableData.value = result
                    }
                }

                override fun requestError(errorCode: Int, e: String?) {
                    closeLoading()
                    liveObservableData.value = FailTipsBean()
                    ToastUtils.getInstance().showShort(e)
                }
            }))
    }

    fun bookExpert(id:String) {
        showLoading()
        val params = TreeMap<String, Any>()
        // A user bean is required here, because the !! throws when UserInfo returns null.
        params["telnum"] = UserInfo.getUserBean()!!.telnum
        // The id is put into the path, so id "42" gives "expert/42/book".
        addDisposable(request.postObjectRequest(String.format("expert/%s/book", id), params, BaseBooleanBean::class.java,
            object : RequestBeanListener<BaseBooleanBean> {
                override fun requestSuccess(result: BaseBooleanBean?) {
                    closeLoading()
                    if (result != null) {
                        liveObservableData.value = result
                    }
                }

                override fun requestError(errorCode: Int, e: String?) {
                    closeLoading()
                    liveObservableData.value = FailTipsBean()
                    ToastUtils.getInstance().showShort(e)
                }
            }))
    }


}
