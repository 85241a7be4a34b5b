/*
 * Binds or removes a phone number on the account through two server calls, each sending the
 * verification code as its only body field and publishing the outcome on the inherited
 * liveObservableData. Each call opens the loading indicator first and closes it in whichever
 * callback fires. It then posts a FailTipsBean carrying the server message on error, the returned
 * UserBean on success, or an empty string when a success carries no bean. Observers tell these
 * cases apart by type.
 */
package com.wm.mxm.mine.setting.account.telbind

import com.base.appfragment.thirdcode.http.observer.RequestBeanListener
import com.tp.common.base.bean.FailTipsBean
import com.tp.common.base.bean.UserBean
import com.wm.mxm.login.LoginViewModel
import java.util.TreeMap

class TelBindViewModel : LoginViewModel() {


    fun authTel(telnum: String, code: String) {
        showLoading()
        val map = TreeMap<String, Any>()
        map["code"] = code
        addDisposable(
            getRequest().putRequest(
                "auth/tel/$telnum", map, UserBean::class.java,
                object : RequestBeanListener<UserBean> {
                    override fun requestError(code: Int, msg: String?) {
                        closeLoading()
                        liveObservableData.setValue(FailTipsBean(msg))
                    }

                    override fun requestSuccess(bean: UserBean?) {
                        closeLoading()
                        if (bean != null) {
                            liveObservableData.setValue(bean)
                        } else {
                            // An empty string matches none of the type checks in
                            // TelBindingActivity's observer, so a success without a body changes
                            // nothing on screen beyond closing the loading indicator.
                            liveObservableData.setValue("")
                        }

                    }
                })
        )
    }
    fun delAuthTel(telnum: String, code: String) {
        showLoading()
        val map = TreeMap<String, String>()
        map["code"] = code
        addDisposable(
            getRequest().postObjectRequest(
                "auth/tel/$telnum/remove", map, UserBean::class.java,
                object : RequestBeanListener<UserBean> {
                    override fun requestError(code: Int, msg: String?) {
                        closeLoading()
                        liveObservableData.setValue(FailTipsBean(msg))
                    }

                    override fun requestSuccess(bean: UserBean?) {
                        closeLoading()
                        if (bean != null) {
                            liveObservableData.setValue(bean)
                        } else {
                            liveObservableData.setValue("")
                        }

                    }
                })
        )
    }

}
