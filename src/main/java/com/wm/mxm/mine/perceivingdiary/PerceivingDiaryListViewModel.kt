/*
 * Wraps the three diary requests (list, details and delete) and posts each successful bean, or a
 * FailTipsBean on error, to the shared liveObservableData for the activity to branch on. Each
 * request is registered with addDisposable.
 */
package com.wm.mxm.mine.perceivingdiary

import com.base.appfragment.thirdcode.http.observer.RequestBeanListener
import com.base.appfragment.utils.ToastUtils
import com.tp.common.base.BaseViewModel
import com.tp.common.base.bean.BaseBean
import com.tp.common.base.bean.FailTipsBean
import java.util.TreeMap

class PerceivingDiaryListViewModel : BaseViewModel() {
    /**
     * showDialog controls both showing and closing the loading dialog, so a silent refresh never
     * closes a dialog it did not open.
     */
    fun getPerceivingDiaryList(showDialog:Boolean) {
        if (showDialog){
            showLoading()
        }
        // An empty map is sent, so the request carries no extra parameters.
        val treeMap: MutableMap<String, Any> = TreeMap()
        addDisposable(
            getRequest().getRequest<PerceivingDiaryListBean>("perceivingdiary",
                treeMap,
                PerceivingDiaryListBean::class.java,
                object : RequestBeanListener<PerceivingDiaryListBean> {
                    override fun requestSuccess(bean: PerceivingDiaryListBean?) {
                        if (showDialog){
                            closeLoading()
                        }
                        if (bean != null) {
                            // A null bean posts nothing, so the screen keeps showing its current
                            // list.
                            liveObservableData.value = bean
                        }
                    }

                    override fun requestError(errorCode: Int, message: String?) {
                        if (showDialog){
                            closeLoading()
                        }
                        // On error, the activity gets a FailTipsBean, and the server message is
                        // also shown as a toast here.
                        liveObservableData.value = FailTipsBean()
                        ToastUtils.getInstance().showShort(message)
                    }
                })
        )
    }
    /**
     * The id goes into the path, so id "42" requests "perceivingdiary/42". The loading dialog
     * always opens and closes on both outcomes.
     */
    fun getPerceivingDiaryDetails(id:String) {
        showLoading()
        val treeMap: MutableMap<String, Any> = TreeMap()
        addDisposable(
            getRequest().getRequest<PerceivingDiaryItemBean>("perceivingdiary/$id",
                treeMap,
                PerceivingDiaryItemBean::class.java,
                object : RequestBeanListener<PerceivingDiaryItemBean> {
                    override fun requestSuccess(bean: PerceivingDiaryItemBean?) {
                        closeLoading()
                        if (bean != null) {
                            liveObservableData.value = bean
                        }
                    }

                    override fun requestError(errorCode: Int, message: String?) {
                        closeLoading()
                        liveObservableData.value = FailTipsBean()
                        ToastUtils.getInstance().showShort(message)
                    }
                })
        )
    }

    /**
     * This uses the same path as the details request but sends it with delRequest. A non-null
     * BaseBean on success is taken by the activity as a finished operation and leads to a reload.
     */
    fun delPerceivingDiaryDetails(id:String) {
        showLoading()
        val treeMap: MutableMap<String, Any> = TreeMap()
        addDisposable(
            getRequest().delRequest<BaseBean>("perceivingdiary/$id",
                treeMap,
                BaseBean::class.java,
                object : RequestBeanListener<BaseBean> {
                    override fun requestSuccess(bean: BaseBean?) {
                        closeLoading()
                        if (bean != null) {
                            liveObservableData.value = bean
                        }
                    }

                    override fun requestError(errorCode: Int, message: String?) {
                        closeLoading()
                        liveObservableData.value = FailTipsBean()
                        ToastUtils.getInstance().showShort(message)
                    }
                })
        )
    }


}
