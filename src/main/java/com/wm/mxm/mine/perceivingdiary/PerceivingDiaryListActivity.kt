/*
 * Shows the user's diary entries in a list that supports pull-to-refresh, adding, opening and
 * deleting entries. init injects route extras, binds the layout, subscribes to the view model and
 * starts the first load with a loading dialog. Row taps and delete confirmations call the view
 * model. Every result comes back on the single liveObservableData stream, and subscribeToModel
 * branches on its runtime type to refresh the list, show a toast or open the details screen. A
 * successful delete leads to a reload.
 */
package com.wm.mxm.mine.perceivingdiary

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.base.appfragment.utils.DateUtils
import com.base.appfragment.utils.ToastUtils
import com.tp.common.adapter.BindingAdapter
import com.tp.common.base.BaseActivity
import com.tp.common.base.bean.BaseBean
import com.tp.common.base.bean.FailTipsBean
import com.wm.mxm.R
import com.wm.mxm.databinding.ActivityPerceivingDiaryListBinding
import com.wm.mxm.databinding.PerceivingDiaryItemBinding
import `in`.srain.cube.views.ptr.PtrDefaultHandler2
import `in`.srain.cube.views.ptr.PtrFrameLayout

class PerceivingDiaryListActivity : BaseActivity() {
    /**
     * The ARouter injector sets this before init reads it, and a non-null value is passed to
     * setBackTips.
     */
    @JvmField
    var backTipsStr: String? = null

    private val mBindViewLayout by lazy {
        // Every row uses the same item layout, whatever its position or data.
        BindingAdapter.BindViewLayout<PerceivingDiaryItemBean> { item: PerceivingDiaryItemBean, position: Int -> R.layout.perceiving_diary_item }
    }
    private val mHandler2 by lazy {
        // Pulling down reloads the list without a loading dialog, and load-more does nothing.
        object : PtrDefaultHandler2() {
            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                getServer(false)
            }
            override fun onLoadMoreBegin(frame: PtrFrameLayout?) {

            }
        }
    }

    internal val mAdapter by lazy {
        // This reads binding.rvList when first used, so it must not be touched before init assigns
        // binding; the first use comes after that assignment.
        BindingAdapter.newInstance<Any>(
            this,
            null,
            binding.rvList,
            mHandler2,
            mBindViewLayout
        )
    }
    protected val viewModel: PerceivingDiaryListViewModel by lazy {
        ViewModelProviders.of(
            this
        ).get(PerceivingDiaryListViewModel::class.java)
    }

    override fun onResumeEvent() {
        super.onResumeEvent()
        // Later resumes, such as coming back from the details screen, reload silently, while the
        // first load is left to init with its dialog.
        if (!isFirst){
            getServer(false)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_perceiving_diary_list
    }
    protected lateinit var binding: ActivityPerceivingDiaryListBinding
    override fun onClickEvent(v: View) {
        if (v.id == R.id.btn_add){
            ARouter.getInstance().build("/mine/PerceivingDiaryDetailsActivity").navigation()
        }
    }

    override fun init(viewDataBinding: ViewDataBinding) {
        // Injection has to come before backTipsStr is read, and binding has to be set before the
        // adapter or the observer touches it.
        ARouter.getInstance().inject(this)
        binding = viewDataBinding as ActivityPerceivingDiaryListBinding
        setTitle("觉察日记")
        subscribeToModel()
        backTipsStr?.let { setBackTips(it) }
        getServer(true)
        // Runs for each row bound, and fetches the row's data by position from the adapter.
        mAdapter.setBindViewInterface { binding: ViewDataBinding?, position: Int ->
            if (binding is PerceivingDiaryItemBinding) {
                val item = mAdapter.getItem(position)
                // Each bind closes the slide menu, so a reused row does not appear with its menu
                // left open.
                binding.slideLayout.closeMenu()
                binding.slideLayout.setOnStateChangeListener(object: SlideLayout.OnStateChangeListener{
                    override fun onOpen(slideLayout: SlideLayout?) {

                    }

                    override fun onMove(slideLayout: SlideLayout?) {

                    }

                    override fun onClose(slideLayout: SlideLayout?) {

                    }

                    override fun onClick(slideLayout: SlideLayout?) {
                        if (item is PerceivingDiaryItemBean){
                            // The details come back as a PerceivingDiaryItemBean on
                            // liveObservableData, and the observer then opens the details screen
                            // with that bean.
                            viewModel.getPerceivingDiaryDetails(item.id)
                        }
                    }
                })
                if (item is PerceivingDiaryItemBean){
                    var ruleDate1 = DateUtils.getRuleDate1(item.createTime)
                    // The row text is the formatted createTime, four spaces, then the summary.
                    binding.content.text = ruleDate1+"    "+item.summary
                }
                binding.tvDelete.setOnClickListener{
                    // The delete runs only after confirmation, and its BaseBean result triggers a
                    // reload with a dialog.
                    showSureCancelDialog("是否删除？","") {
                        if (item is PerceivingDiaryItemBean){
                            viewModel.delPerceivingDiaryDetails(item.id)
                        }
                    }
                }
            }
        }
    }

    internal fun getServer(showDialog:Boolean) {
        viewModel.getPerceivingDiaryList(showDialog)
    }


    private fun subscribeToModel() {
        // The order of the type checks matters, because the BaseBean branch runs only when none of
        // the earlier checks match.
        viewModel.liveObservableData.observe(this, Observer { data: Any? ->
            if (data is PerceivingDiaryListBean) {
                data.responseData?.let {
                    // For example, three entries show "3个觉察日记". A null responseData leaves both
                    // the count and the list unchanged.
                    binding.tvCount.text = "${it.size}个觉察日记"
                    mAdapter.items = it
                }
            } else if (data is FailTipsBean) {
                ToastUtils.getInstance().showShort(data.tips)
            } else if (data is PerceivingDiaryItemBean) {
                ARouter.getInstance().build("/mine/PerceivingDiaryDetailsActivity").withObject("perceivingDiaryItemBean",data).navigation()
            } else if (data is BaseBean){
                getServer(true)
                ToastUtils.getInstance().showShort("操作成功")
            }

        })
    }

}
