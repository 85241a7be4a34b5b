/*
 * Calls two notification endpoints: one fetches a page of up to 100 notifications, and the other
 * marks one notification as read. Both requests register their disposable with the base class.
 * Both report back through the shared liveObservableData, so an observer can only tell the
 * outcomes apart by the posted object's type: a list bean, a boolean bean, or a FailTipsBean on
 * any error.
 */
package com.wm.mxm.mine.notification

import com.base.appfragment.thirdcode.http.observer.RequestBeanListener
import com.base.appfragment.utils.ToastUtils
import com.tp.common.base.BaseViewModel
import com.tp.common.base.bean.BaseBooleanBean
import com.tp.common.base.bean.FailTipsBean
import java.util.TreeMap

class NoticationListViewModel : BaseViewModel() {
    fun getNotificationList(pageMarker: String) {
        val map = TreeMap<String, Any>()
        // An empty marker leaves the key out, so the request then carries only pageSize.
        if (pageMarker.isNotEmpty()) {
            map["pageMarker"] = pageMarker
        }
        map["pageSize"] = 100
        addDisposable(
            request.getRequest(
                "notification",
                map,
                NotificationListBean::class.java,
                object : RequestBeanListener<NotificationListBean> {
                    override fun requestSuccess(result: NotificationListBean?) {
                        // A null result posts nothing, so an observer waiting to end a refresh
                        // gets no signal in that case.
                        if (result != null) {
                            liveObservableData.setValue(result)
                        }
                    }

                    // The error code is ignored. The message is toasted here, and the empty
                    // FailTipsBean only tells the observer that the call failed.
                    override fun requestError(code: Int, msg: String?) {
                        liveObservableData.setValue(FailTipsBean())
                        ToastUtils.getInstance().showShort(msg)
                    }
                })
        )
    }


    /**
     * Posts value=true to the item's set_read_mark path. A success posts the boolean bean, which
     * the list screen treats as a cue to reload.
     */
    fun setReadMark(id: String?) {
        val map = TreeMap<String, Any>()
        map["value"] = true
        addDisposable(
            request.postObjectRequest(
                "notification/" + id + "/set_read_mark",
                map,
                BaseBooleanBean::class.java,
                object : RequestBeanListener<BaseBooleanBean> {
                    override fun requestSuccess(result: BaseBooleanBean?) {
                        if (result != null) {
                            liveObservableData.setValue(result)
                        }
                    }

                    override fun requestError(code: Int, msg: String?) {
                        liveObservableData.setValue(FailTipsBean())
                        ToastUtils.getInstance().showShort(msg)
                    }
                })
        )

    }


}
