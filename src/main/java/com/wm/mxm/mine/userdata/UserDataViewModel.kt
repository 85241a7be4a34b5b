package com.wm.mxm.mine.userdata

import com.base.appfragment.thirdcode.http.observer.RequestBeanListener
import com.google.gson.JsonObject
import com.tp.common.base.UrlPath
import com.tp.common.base.bean.FailTipsBean
import com.tp.common.base.bean.UserBean
import com.wm.mxm.login.LoginViewModel
import java.util.TreeMap

/**
 * The user data screen's requests. Each answer is posted as a UserBean; a failure as a FailTipsBean
 * carrying the error code (404 from sync_weixin_userinfo: no WeChat bound). authWeixin (binding
 * WeChat with the code the SDK hands back) is LoginViewModel's.
 */
class UserDataViewModel : LoginViewModel() {

    fun getUserInfo() {
        showLoading()
        userprofile()
    }

    fun updateUserInfo(userBean: UserBean) {
        val map: MutableMap<String, Any?> = TreeMap()
        map["userName"] = userBean.userName
        map["sex"] = userBean.sex
        map["country"] = userBean.country
        map["province"] = userBean.province
        map["city"] = userBean.city
        map["birthday"] = userBean.birthday
        map["marriageStatus"] = userBean.marriageStatus
        userRequest { getRequest().putRequest("userprofile", map, UserBean::class.java, it) }
    }

    fun syncWixinUserInfo() {
        userRequest { getRequest().getRequest("userprofile/sync_weixin_userinfo", TreeMap(), UserBean::class.java, it) }
    }

    /**
     * Asks for a one-use upload address for the head image; the next picture upload
     * (UploadFileViewModel, which sends to UrlPath.uploadFile) goes there.
     */
    fun makeHeadimgUploadUrl() {
        addDisposable(getRequest().getRequest(UrlPath.make_headimg_upload_url, TreeMap(), JsonObject::class.java,
            object : RequestBeanListener<JsonObject> {
                override fun requestSuccess(result: JsonObject?) {
                    result?.get("url")?.let { UrlPath.uploadFile = it.asString }
                }

                override fun requestError(errorCode: Int, e: String?) {
                    liveObservableData.value = fail(errorCode, e)
                }
            }))
    }

    private fun userRequest(send: (RequestBeanListener<UserBean>) -> io.reactivex.disposables.Disposable) {
        showLoading()
        addDisposable(send(object : RequestBeanListener<UserBean> {
            override fun requestSuccess(result: UserBean?) {
                closeLoading()
                if (result != null) {
                    liveObservableData.value = result
                }
            }

            override fun requestError(errorCode: Int, e: String?) {
                closeLoading()
                liveObservableData.value = fail(errorCode, e)
            }
        }))
    }

    private fun fail(errorCode: Int, e: String?): FailTipsBean {
        val bean = FailTipsBean(e)
        bean.errorCode = errorCode
        return bean
    }
}
