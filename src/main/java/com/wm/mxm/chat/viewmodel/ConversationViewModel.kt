/*
 * Sends chat-flow and notification requests through the base view model's request helper and posts
 * every outcome to the one shared liveObservableData, so observers must tell results apart by the
 * posted object's type: ChatListBean, ChatItemBean, HttpResponse, FailTipsBean or the submitted
 * ConversationItemBean. Each request is registered with addDisposable. findComment pages backwards
 * through history, newest first. getLatestMsg fetches what follows a marker and flags it.
 * saveConversation writes one item back by id. getNotificationCount reads the unread count.
 */
package com.wm.mxm.chat.viewmodel

import com.base.appfragment.thirdcode.http.observer.RequestBeanListener
import com.base.appfragment.thirdcode.http.retrofit.HttpResponse
import com.base.appfragment.utils.ToastUtils
import com.tp.common.base.BaseViewModel
import com.tp.common.base.bean.FailTipsBean
import com.wm.mxm.chat.bean.ChatItemBean
import com.wm.mxm.chat.bean.ChatListBean
import com.wm.mxm.chat.bean.ConversationItemBean
import java.util.TreeMap

class ConversationViewModel: BaseViewModel() {

    /**
     * 查询会话
     * pageOrder 设置为desc 会获取到最近的消息列表 ，设置为asc 会获取到时间从旧到新的消息列表
     *
     * pageMarker 默认近期的消息列表传null，pageMarker 是列表上滑分页查询的时候，最初的首条数据时间
     */
    fun findComment(pageMarker : String?){

        // A TreeMap keeps the parameters ordered by key, so they reach the request helper in the
        // same order on every call.
        val map: MutableMap<String, Any> = TreeMap()
        map["pageSize"] = "10"
        map["pageOrder"] = "desc"

        // When pageMarker is null the key is left out entirely rather than sent empty.
        if (pageMarker != null){
            map["pageMarker"] = pageMarker
        }

        addDisposable(getRequest().getRequest("chatflow/default", map,
            ChatListBean::class.java, object : RequestBeanListener<ChatListBean> {
                override fun requestSuccess(result: ChatListBean?) {
                    // A null success body posts nothing, so the observer receives neither data nor
                    // a FailTipsBean.
                    if (result != null ){
                        liveObservableData.value = result
                    }
                }

                override fun requestError(errorCode: Int, e: String) {
                    // Posting a FailTipsBean lets observers detect failure by type, while the
                    // server message is shown as a toast.
                    liveObservableData.value = FailTipsBean()
                    ToastUtils.getInstance().showShort(e)
                }

            }
        ))
    }

    /**
     * 获取最新的消息
     */
    fun getLatestMsg(pageMarker: String) {

        val map: MutableMap<String, Any> = TreeMap()
        // No pageSize is sent here, unlike findComment.
        map["pageOrder"] = "asc"
        map["pageMarker"] = pageMarker

        addDisposable(getRequest().getRequest("chatflow/default", map,
            ChatListBean::class.java, object : RequestBeanListener<ChatListBean> {
                override fun requestSuccess(result: ChatListBean?) {
                    if (result != null ){
                        // The latest flag is what lets the observer tell this result from a
                        // findComment page, since both post a ChatListBean to the same LiveData.
                        result.latest = true
                        liveObservableData.value = result
                    }
                }

                override fun requestError(errorCode: Int, e: String) {
                    liveObservableData.value = FailTipsBean()
                    ToastUtils.getInstance().showShort(e)
                }
            }
        ))
    }

    /**
     * 保存会话数据，如用户语音，处理后服务器给返回的还是会话结构
     */
    fun saveConversation(conversationItemBean: ConversationItemBean, isShowLoading : Boolean){

        // Both callbacks close the loading dialog under the same flag, so it is opened and closed
        // in pairs.
        if (isShowLoading){
            showLoading()
        }

        val map: MutableMap<String, Any> = TreeMap()
        map["value"] = conversationItemBean.value

        // value is always sent, while text and trigger are added only when non-null.
        conversationItemBean.content?.let {
            map["text"] = it
        }

        conversationItemBean.trigger?.let {
            map["trigger"] = it
        }

        addDisposable(getRequest().putRequest("chatflow/default/${conversationItemBean.id}", map,
            ChatItemBean::class.java, object : RequestBeanListener<ChatItemBean> {
                override fun requestSuccess(result: ChatItemBean?) {
                    if (isShowLoading){
                        closeLoading()
                    }

                    liveObservableData.value = result
                }

                override fun requestError(errorCode: Int, e: String) {
                    if (isShowLoading){
                        closeLoading()
                    }
                    ToastUtils.getInstance().showShort(e)
                    // On failure the unchanged input bean is posted back, so the observer gets the
                    // item it submitted instead of a ChatItemBean.
                    liveObservableData.value  = conversationItemBean
                }
            }
        ))
    }

    fun getNotificationCount(){

        // The unread-count request carries no query parameters.
        val map: MutableMap<String, Any> = TreeMap()

        addDisposable(getRequest().getRequest("notification/unread_count", map,
            HttpResponse::class.java, object : RequestBeanListener<HttpResponse> {
                override fun requestSuccess(result: HttpResponse?) {
                    if (result != null ){
                        liveObservableData.value = result
                    }
                }

                override fun requestError(errorCode: Int, e: String) {
                    liveObservableData.value = FailTipsBean()
                    ToastUtils.getInstance().showShort(e)
                }

            }
        ))

    }


}
