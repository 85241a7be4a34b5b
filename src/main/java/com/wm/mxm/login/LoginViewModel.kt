/*
 * Drives phone-code and WeChat sign-in, each ending in a profile fetch. Both login paths store the
 * returned token in BaseServiceConstant.token and then call userprofile, which copies that token
 * onto the UserBean it posts. The loading dialog opened by a login call stays open until
 * userprofile's callback, or an earlier failure, closes it. Every result goes to
 * liveObservableData, with failures posted as FailTipsBean.
 */
package com.wm.mxm.login

import androidx.lifecycle.MutableLiveData
import com.base.appfragment.base.BaseServiceConstant
import com.base.appfragment.thirdcode.http.observer.RequestBeanListener
import com.tp.common.base.BaseViewModel
import com.tp.common.base.bean.BaseBean
import com.tp.common.base.bean.FailTipsBean
import com.tp.common.base.bean.UserBean
import com.wm.mxm.chat.bean.AuthWXBean
import java.util.TreeMap

open class LoginViewModel: BaseViewModel() {



    /**
     * Requests an SMS code for telnum under the "auth/tel" realm.
     */
    fun smsval(telnum: String){

        showLoading()

        val map: MutableMap<String, Any> = TreeMap()
        map["telnum"] = telnum
        map["realm"] = "auth/tel"

        addDisposable(getRequest().postObjectRequest("smsval", map,
            BaseBean::class.java, object : RequestBeanListener<BaseBean> {
                override fun requestError( errorCode: Int, e: String) {
                    closeLoading()
                    liveObservableData.value = FailTipsBean(e)
                }

                override fun requestSuccess( response: BaseBean?) {
                    closeLoading()

                    if (response != null){
                        liveObservableData.value = response

                    }else{
                        // An empty string marks a null success body, distinct from both a BaseBean
                        // and a FailTipsBean.
                        liveObservableData.value = ""
                    }
                }
            }))

    }

    /**
     * 登录
     */
    fun login( phone: String, code: String){
        showLoading()

        val map: MutableMap<String, Any> = TreeMap()
        map["code"] = code

        addDisposable(getRequest().putRequest("auth/tel/${phone}", map,
            UserBean::class.java, object : RequestBeanListener<UserBean> {
                override fun requestError(errorCode: Int, e: String) {
                    closeLoading()
                    // A 403 closes the dialog but posts nothing, while any other error code posts
                    // its message.
                    if (errorCode != 403){
                        liveObservableData.value = FailTipsBean(e)
                    }
                }

                override fun requestSuccess(response: UserBean?) {
                    if (response != null){
                        // The token is stored before userprofile is called, and userprofile later
                        // reads it back for the posted profile.
                        BaseServiceConstant.token = response.token
                        // Loading is left open here; userprofile's callbacks close it.
                        userprofile()
                    }else{
                        closeLoading()
                        liveObservableData.value = FailTipsBean("登录失败")
                    }
                }
            }))
    }

    /**
     * 微信授权登录
     */
    fun authWeixin(code: String){
        showLoading()

        val map: MutableMap<String, Any> = TreeMap()
        map["code"] = code
        map["appid"] = "YOUR_WEIXIN_APP_ID"

        addDisposable(getRequest().putRequest("auth/weixin", map,
            AuthWXBean::class.java, object : RequestBeanListener<AuthWXBean> {
                override fun requestError(errorCode: Int, e: String ) {
                    closeLoading()

                    val bean = FailTipsBean(e)
                    // Only this failure path keeps the error code on the bean, so observers can
                    // branch on it.
                    bean.errorCode = errorCode
                    liveObservableData.value = bean
                }

                override fun requestSuccess(response: AuthWXBean?) {

                    if (response != null){
                        //赋值token
                        BaseServiceConstant.token =  response.jwt
                        userprofile()
                    }else{
                        closeLoading()
                        liveObservableData.value = FailTipsBean("微信授权失败")
                    }
                }
            }))
    }

    /**
     * 获取用户信息
     */
    fun userprofile(){

        val map: MutableMap<String, Any> = TreeMap()

        addDisposable(getRequest().getRequest("userprofile", map,
            UserBean::class.java, object : RequestBeanListener<UserBean> {
                override fun requestError(errorCode: Int, e: String) {
                    closeLoading()
                    liveObservableData.value = FailTipsBean(e)
                }

                override fun requestSuccess(response: UserBean?) {
                    // This close ends the loading begun by either login path.
                    closeLoading()

                    if (response != null){
                        // The profile bean takes its token from BaseServiceConstant, so the
                        // observer gets identity and token in one object; a null body posts
                        // nothing.
                        response.token = BaseServiceConstant.token
                        liveObservableData.value = response
                    }
                }
            }))
    }

    override fun getLiveObservableData(): MutableLiveData<Any> {
        return liveObservableData
    }
}
