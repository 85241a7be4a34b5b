/*
 * Sends a perceiving-diary entry to the server and loads one back. Each write wraps a
 * PerceivingDiaryDetailsBean under "content" next to a "type" field. Every request shows the
 * loading indicator, registers its disposable through addDisposable, and closes the indicator when
 * the reply arrives. All methods post their results into the one shared liveObservableData, so an
 * observer must tell them apart by type. A create yields a SavedBean, an update yields a BaseBean,
 * a fetch yields a PerceivingDiaryItemBean, and any error yields a FailTipsBean.
 */
package com.wm.mxm.mine.perceivingdiary.perceivingdiarydetails

import com.base.appfragment.utils.ToastUtils
import com.tp.common.base.BaseViewModel
import com.tp.common.base.bean.BaseBean
import com.tp.common.base.bean.FailTipsBean
import com.wm.mxm.mine.perceivingdiary.PerceivingDiaryItemBean

import java.util.TreeMap

class PerceivingDiaryDetailsViewModel : BaseViewModel() {

    /**
     * What a create answers: the new entry's id.
     */
    class SavedBean : BaseBean() {
        /**
         * Stays null unless the parsed reply sets it.
         */
        var id: String? = null
    }

    /**
     * default post
     *
     * @param perceivingDiaryDetailsBean
     */
    fun postPerceivingDiaryDetails(perceivingDiaryDetailsBean: PerceivingDiaryDetailsBean?) {
        // A create posts to the collection path with no id, and the reply is parsed as SavedBean
        // to read the new entry's id.
        val url = "perceivingdiary"
        // TreeMap iterates its keys in sorted order, so "content" always comes before "type".
        val params = TreeMap<String, Any?>()
        params["content"] = perceivingDiaryDetailsBean
        params["type"] = "default"
        showLoading()
        addDisposable(
            getRequest().postJsonRequest(
                url, params, SavedBean::class.java,
                object : com.base.appfragment.thirdcode.http.observer.RequestBeanListener<SavedBean> {

                    /**
                     * 正确的数据回调
                     * @param result
                     */
                    override fun requestSuccess(result: SavedBean?) {
                        closeLoading()
                        // A null result still closes the loading indicator but posts nothing, so
                        // observers see no change.
                        if (result != null) {
                            liveObservableData.value = result
                        }
                    }

                    /**
                     * 错误信息回调
                     * @param errorCode
                     * @param e
                     */
                    override fun requestError(errorCode: Int, e: String?) {
                        closeLoading()
                        // Posting FailTipsBean gives observers a failure signal alongside the
                        // toast of the message e.
                        liveObservableData.value = FailTipsBean()
                        ToastUtils.getInstance().showShort(e)
                    }
                })
        )
    }

    fun postPerceivingDiaryDetailsId(perceivingDiaryDetailsBean: PerceivingDiaryDetailsBean?, id:String) {
        // Sends the same body as the create but puts the id in the path, so id "42" gives
        // "perceivingdiary/42". The reply is read as a plain BaseBean.
        val url = "perceivingdiary"+"/" + id
        val params = TreeMap<String, Any?>()
        params["content"] = perceivingDiaryDetailsBean
        params["type"] = "default"
        showLoading()
        addDisposable(
            getRequest().postJsonRequest(
                url, params, BaseBean::class.java,
                object : com.base.appfragment.thirdcode.http.observer.RequestBeanListener<BaseBean> {

                    /**
                     * 正确的数据回调
                     * @param result
                     */
                    override fun requestSuccess(result: BaseBean?) {
                        closeLoading()
                        if (result != null) {
                            liveObservableData.value = result
                        }
                    }

                    /**
                     * 错误信息回调
                     * @param errorCode
                     * @param e
                     */
                    override fun requestError(errorCode: Int, e: String?) {
                        closeLoading()
                        liveObservableData.value = FailTipsBean()
                        ToastUtils.getInstance().showShort(e)
                    }
                })
        )
    }


    /**
     * default put
     *
     * @param perceivingDiaryDetailsBean
     */
    fun putPerceivingDiaryDetailsList(perceivingDiaryDetailsBean: PerceivingDiaryDetailsBean?,perceivingDiaryItemBean: PerceivingDiaryItemBean?) {
        // This is a var because an existing item replaces it below. With a null item the call
        // becomes a PUT to the bare collection path with type "default".
        var url = "perceivingdiary"
        val params = TreeMap<String, Any?>()
        params["content"] = perceivingDiaryDetailsBean
        params["type"] = "default"
        if (perceivingDiaryItemBean != null) {
            // The item's own type overrides "default", and its id picks the target, so id "7"
            // gives "perceivingdiary/7".
            params["type"] = perceivingDiaryItemBean.type
            url = "perceivingdiary" + "/" + perceivingDiaryItemBean.id
        }

        showLoading()
        addDisposable(
            getRequest().putRequest(
                url, params, BaseBean::class.java,
                object : com.base.appfragment.thirdcode.http.observer.RequestBeanListener<BaseBean> {

                    /**
                     * 正确的数据回调
                     * @param result
                     */
                    override fun requestSuccess(result: BaseBean?) {
                        closeLoading()
                        if (result != null) {
                            liveObservableData.value = result
                        }
                    }

                    /**
                     * 错误信息回调
                     * @param errorCode
                     * @param e
                     */
                    override fun requestError(errorCode: Int, e: String?) {
                        closeLoading()
                        liveObservableData.value = FailTipsBean()
                        ToastUtils.getInstance().showShort(e)
                    }
                })
        )
    }


    fun getPerceivingDiaryDetails(id: String?) {
        showLoading()
        // The GET sends no query parameters, and the id travels only in the path. A null id is
        // concatenated as the text "null".
        val params = TreeMap<String, Any>()
        addDisposable(
            getRequest().getRequest("perceivingdiary" + "/" + id, params, PerceivingDiaryItemBean::class.java,
                object : com.base.appfragment.thirdcode.http.observer.RequestBeanListener<PerceivingDiaryItemBean> {

                /**
                 * 正确的数据回调
                 * @param result
                 */
                override fun requestSuccess(result: PerceivingDiaryItemBean?) {
                    closeLoading()
                    if (result != null) {
                        // Posts the fetched PerceivingDiaryItemBean, which observers distinguish
                        // from the save results by its type.
                        liveObservableData.value = result
                    }
                }

                /**
                 * 错误信息回调
                 * @param errorCode
                 * @param e
                 */
                override fun requestError(errorCode: Int, e: String?) {
                    closeLoading()
                    liveObservableData.value = FailTipsBean()
                    ToastUtils.getInstance().showShort(e)
                }
            })
        )

    }


}
