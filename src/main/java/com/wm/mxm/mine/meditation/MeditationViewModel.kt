/*
 * Makes three network calls for meditation data and sends every outcome into the shared
 * liveObservableData inherited from BaseViewModel. Each call builds a TreeMap of parameters,
 * passes a typed listener to request, and registers the returned subscription through
 * addDisposable. On success the parsed bean is published. On error a FailTipsBean is published and
 * the message is shown as a short toast, so observers must tell results apart by their runtime
 * type. A null success result publishes nothing.
 */
package com.wm.mxm.mine.meditation

import com.base.appfragment.thirdcode.http.observer.RequestBeanListener
import com.base.appfragment.utils.ToastUtils
import com.tp.common.base.BaseViewModel
import com.tp.common.base.bean.BaseBooleanBean
import com.tp.common.base.bean.FailTipsBean
import java.util.TreeMap

class MeditationViewModel:BaseViewModel() {

    fun getMeditationList(){
        val map = TreeMap<String,Any>()
        // Sends an empty parameter map and parses the response into MeditationListBean.
        addDisposable(request.getRequest("meditation",map, MeditationListBean::class.java, object :
            RequestBeanListener<MeditationListBean> {

            override fun requestSuccess(result: MeditationListBean?) {
                result?.let {
                    liveObservableData.value = it
                }
            }
            override fun requestError(errorCode: Int, e: String?) {
                liveObservableData.value = FailTipsBean()
                ToastUtils.getInstance().showShort(e)
            }
        }))
    }


    fun setMeditation(meditation_id: String) {
        val map = TreeMap<String, Any>()
        map.put("meditation_id", meditation_id)
        // The id goes both into the request path and into the posted body map.
        addDisposable(request.postObjectRequest("meditation/${meditation_id}/set_preferred", map,
            BaseBooleanBean::class.java, object :
                RequestBeanListener<BaseBooleanBean> {

                override fun requestSuccess(result: BaseBooleanBean?) {
                    result?.let {
                        liveObservableData.value = it
                    }
                }
                override fun requestError(errorCode: Int, e: String?) {
                    liveObservableData.value = FailTipsBean()
                    ToastUtils.getInstance().showShort(e)
                }
            }))
    }

    /**
     * 介绍接口
     */
    fun getMeditationDescription(){
        val map = TreeMap<String,Any>()
        // The DescriptionBean result goes into the same live data as the list and preference
        // results.
        addDisposable(request.getRequest("meditation/description",map,
                DescriptionBean::class.java, object :
            RequestBeanListener<DescriptionBean> {

            override fun requestSuccess(result: DescriptionBean?) {
                result?.let {
                    liveObservableData.value = it
                }
            }
            override fun requestError(errorCode: Int, e: String?) {
                liveObservableData.value = FailTipsBean()
                ToastUtils.getInstance().showShort(e)
            }
        }))
    }
}
