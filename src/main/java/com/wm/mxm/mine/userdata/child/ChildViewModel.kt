/*
 * Sends this screen's add, delete and update requests for a child and reports each outcome through
 * liveObservableData, which ChildActivity observes. Each call shows loading, puts its parameters
 * in a TreeMap and registers the request with addDisposable; each callback closes loading before
 * it posts. Add and update post the bean they were given on success, not the server reply, and
 * every error posts a FailTipsBean and shows the error text.
 */
package com.wm.mxm.mine.userdata.child

import com.base.appfragment.thirdcode.http.observer.RequestBeanListener
import com.base.appfragment.utils.ToastUtils
import com.tp.common.base.BaseViewModel
import com.tp.common.base.bean.BaseBean
import com.tp.common.base.bean.ChildBean
import com.tp.common.base.bean.FailTipsBean
import com.tp.common.base.bean.UserBean
import java.util.TreeMap

class ChildViewModel : BaseViewModel() {

    /**
     * 添加孩子
     */
    fun addChild(childBean: ChildBean) {
        showLoading()
        // Only birthday and sex are sent; the server side is expected to assign the id.
        val params = TreeMap<String, Any?>()
        params["birthday"] = childBean.birthday
        params["sex"] = childBean.sex
        addDisposable(
            getRequest().postObjectRequest(
                "userprofile/child",
                params,
                ChildBean::class.java,
                object : RequestBeanListener<ChildBean> {
                    override fun requestSuccess(result: ChildBean) {
                        closeLoading()
                        // Posting the input bean, which has no id yet, makes the activity treat
                        // this as a save.
                        liveObservableData.setValue(childBean)
                    }

                    override fun requestError(errorCode: Int, e: String) {
                        closeLoading()
                        liveObservableData.setValue(FailTipsBean())
                        ToastUtils.getInstance().showShort(e)
                    }
                })
        )
    }

    /**
     * 删除孩子
     */
    fun delChild(childBean: ChildBean) {
        showLoading()
        val params = TreeMap<String, Any?>()
        // The map stays empty; the child is named only by the id in the path.
        addDisposable(
            getRequest().delRequest(
                "userprofile/child/" + childBean.id,
                params,
                BaseBean::class.java,
                object : RequestBeanListener<BaseBean> {
                    override fun requestSuccess(result: BaseBean?) {
                        closeLoading()
                        // A null reply posts nothing, so the activity neither toasts nor finishes.
                        result?.let {
                            liveObservableData.setValue(it)
                        }
                    }

                    override fun requestError(errorCode: Int, e: String) {
                        closeLoading()
                        liveObservableData.setValue(FailTipsBean())
                        ToastUtils.getInstance().showShort(e)
                    }
                })
        )
    }

    /**
     * 修改孩子
     */
    fun updateChild(childBean: ChildBean) {
        showLoading()
        val params = TreeMap<String, Any?>()
        params["birthday"] = childBean.birthday
        params["sex"] = childBean.sex
        addDisposable(
            getRequest().patchRequest(
                "userprofile/child/" + childBean.id,
                params,
                UserBean::class.java,
                object : RequestBeanListener<UserBean> {
                    override fun requestSuccess(result: UserBean) {
                        closeLoading()
                        liveObservableData.setValue(childBean)
                    }

                    override fun requestError(errorCode: Int, e: String) {
                        closeLoading()
                        liveObservableData.setValue(FailTipsBean())
                        ToastUtils.getInstance().showShort(e)
                    }
                })
        )
    }
}
