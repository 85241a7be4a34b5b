/*
 * Shows the notification list and loads it on start, on pull-to-refresh and on resume while
 * isFirst is false. It renders whatever the view model posts. A list result fills the count label
 * and the rows, and a read-mark success triggers another reload. A failure stops the refresh
 * spinner and toasts its tips. Tapping a row marks it read and opens its url in a WebViewActivity.
 */
package com.wm.mxm.mine.notification

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.base.appfragment.utils.DateUtils
import com.base.appfragment.utils.ToastUtils
import com.tp.common.activity.WebViewActivity
import com.tp.common.adapter.BindingAdapter
import com.tp.common.base.BaseActivity
import com.tp.common.base.bean.BaseBooleanBean
import com.tp.common.base.bean.FailTipsBean
import com.wm.mxm.R
import com.wm.mxm.databinding.ActivityNotificationListBinding
import com.wm.mxm.databinding.NotificationItemBinding
import `in`.srain.cube.views.ptr.PtrDefaultHandler2
import `in`.srain.cube.views.ptr.PtrFrameLayout

class NotificationListActivity : BaseActivity() {

    protected lateinit var binding: ActivityNotificationListBinding
    protected val viewModel: NoticationListViewModel by lazy {
        ViewModelProviders.of(this).get(
            NoticationListViewModel::class.java
        )
    }
    /**
     * Built on first access, which happens in init after binding is assigned. Touching it earlier
     * would throw on the lateinit binding.
     */
    private val mAdapter: BindingAdapter<Any?> by lazy {
        BindingAdapter.newInstance<Any>(
            this,
            binding.ptrFrame,
            binding.rvList,
            mHandler2,
            mBindViewLayout
        )

    }
    private val mBindViewLayout: BindingAdapter.BindViewLayout<NotificationItemBean> by lazy {
        // Every item uses the same row layout, whatever its position.
        BindingAdapter.BindViewLayout<NotificationItemBean>{ item, position -> R.layout.notification_item }

    }
    private val mHandler2: PtrDefaultHandler2 by lazy {
        object : PtrDefaultHandler2() {
            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                getServer()
            }
            /**
             * Load-more starts no request, and the frame is switched to refresh-only mode once a
             * list arrives.
             */
            override fun onLoadMoreBegin(frame: PtrFrameLayout?) {
            }
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_notification_list
    }

    override fun onResumeEvent() {
        super.onResumeEvent()
        // Reloads only when isFirst is false, because init already issues its own request.
        if (!isFirst) {
            getServer()
        }
    }

    @JvmField
    var backTipsStr: String? = null

    override fun init(viewDataBinding: ViewDataBinding) {
        binding = viewDataBinding as ActivityNotificationListBinding
        setTitle("公告列表")
        subscribeToModel()
        // Injection must run before the check below so that backTipsStr holds the intent extra.
        ARouter.getInstance().inject(this)
        if (backTipsStr != null)
            setBackTips(backTipsStr!!)

        getServer()
        mAdapter.setBindViewInterface(object :BindingAdapter.BindView{
            override fun onBindViewHolder(binding: ViewDataBinding?, pos: Int) {
                if (binding is NotificationItemBinding && mAdapter.getItem(pos) != null &&
                    mAdapter.getItem(pos) is NotificationItemBean){
                    val item = mAdapter.getItem(pos) as NotificationItemBean
                    var date = DateUtils.getRuleDate1(item.publishTime)
                    // Each row shows the formatted publishTime, then four spaces, then the
                    // summary.
                    binding.tvTips.setText(date+"    "+item.summary)
                }
            }

        })
        mAdapter.setItemClickListener(object : BindingAdapter.OnItemClickListener<Any?> {
            override fun onItemClick(v: View?, data: Any?, pos: Int) {
                // Reads the adapter's item at pos rather than the data argument. Entries that are
                // not a NotificationItemBean ignore the click.
                if(mAdapter.getItem(pos) is NotificationItemBean){
                    var item = mAdapter.getItem(pos) as NotificationItemBean
                    // The read-mark request and the web page start together. When the request
                    // succeeds, the observer reloads the list.
                    viewModel.setReadMark(item.id)
                    startActivity(
                        Intent(mContext, WebViewActivity::class.java).putExtra(
                            "startUrl",
                            item.url
                        ).putExtra("title", item.title)
                    )
                }

            }
        })
    }
    internal fun getServer() {
        // An empty marker omits pageMarker, so every load fetches the first page of at most 100
        // items.
        viewModel.getNotificationList("")
    }

    override fun onClickEvent(v: View?) {

    }
    private fun subscribeToModel(){
        viewModel.liveObservableData.observe(this, Observer { o ->
                if (o is NotificationListBean) {
                    binding.ptrFrame.refreshComplete()
                    // A null responseData leaves the count and the list untouched.
                    if (o.responseData != null) {
                        if (o.responseData != null) {
                            binding.tvCount.text = o.responseData!!.size.toString() + "个公告"
                        }
                        // From here on the frame only refreshes and never loads more.
                        binding.ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH)
                        // Replaces all rows with the page. For example, 3 items set the label to
                        // 3个公告 and show three rows, while an empty list clears the rows and shows
                        // 0个公告.
                        mAdapter.setItems(o.responseData!! as List<Any?>)
                    }
                } else if (o is BaseBooleanBean) {
                    // Only a read-mark success lands here. A read-mark failure arrives as a
                    // FailTipsBean instead, which only toasts.
                    getServer()
                } else if (o is FailTipsBean) {
                    binding.ptrFrame.refreshComplete()
                    ToastUtils.getInstance().showShort(o.tips)
                }

        })
    }
}
