/*
 * Shows a pull-to-refresh list of experts loaded through SpeciListViewModel, where each row joins
 * the expert's fields into one line, shows its tags, and has a button that opens
 * SpeciBookingActivity for that expert. init injects the extras, assigns the binding, subscribes
 * to the view model and then requests the list, and a pull-down refresh sends the same request.
 * Every reply comes through one LiveData: a SpeciListBean replaces the adapter items, a
 * BaseBooleanBean shows a confirmation dialog, and a FailTipsBean ends the refresh and shows a
 * toast. binding must be assigned before mAdapter is first read.
 */
package com.wm.mxm.mine.help

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.base.appfragment.utils.ToastUtils
import com.tp.common.adapter.BindingAdapter
import com.tp.common.base.BaseActivity
import com.tp.common.base.bean.BaseBooleanBean
import com.tp.common.base.bean.FailTipsBean
import com.wm.mxm.R
import com.wm.mxm.databinding.ActivitySpeciListBinding
import com.wm.mxm.databinding.SpeciItemBinding
import `in`.srain.cube.views.ptr.PtrDefaultHandler2
import `in`.srain.cube.views.ptr.PtrFrameLayout

class SpeciListActivity: BaseActivity() {
    /**
     * Set from the "backTipsStr" intent extra by the ARouter inject call in init, and passed to
     * setBackTips only when it is non-null.
     */
    @JvmField
    var backTipsStr:String? =null

    private val viewModel: SpeciListViewModel by lazy {
        ViewModelProviders.of(this).get(SpeciListViewModel::class.java)
    }

    private lateinit var binding: ActivitySpeciListBinding
    /**
     * The first read must come after init assigns binding, because the adapter takes ptrFrame and
     * rvList from it. That first read also builds mHandler2 and mBindViewLayout.
     */
    internal val mAdapter: BindingAdapter<Any> by lazy {
        BindingAdapter.newInstance(
            this@SpeciListActivity,
            binding.ptrFrame,
            binding.rvList,
            mHandler2,
            mBindViewLayout
        )
    }

    private val mBindViewLayout: BindingAdapter.BindViewLayout<SpeciItemBean> by lazy {
        object : BindingAdapter.BindViewLayout<SpeciItemBean> {
            /**
             * Every item uses the same row layout whatever its position.
             */
            override fun itemViewLayout(bean: SpeciItemBean, position: Int): Int {
                return R.layout.speci_item
            }
        }
    }
    private val mHandler2: PtrDefaultHandler2 by lazy {
        object : PtrDefaultHandler2() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                getServer()
            }
            /**
             * Load-more is empty, so only a pull-down refresh reloads the list.
             */
            override fun onLoadMoreBegin(frame: PtrFrameLayout) {

            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.activity_speci_list

    override fun init(viewDataBinding: ViewDataBinding?) {
        // Runs before the backTipsStr check below so that the field already holds the extra.
        ARouter.getInstance().inject(this)
        binding = viewDataBinding as ActivitySpeciListBinding
        setTitle("求助专家")

        subscribeToModel()

        backTipsStr?.let { setBackTips(it) }

        getServer()
        mAdapter.setBindViewInterface(object : BindingAdapter.BindView {
            override fun onBindViewHolder(binding2: ViewDataBinding?, position: Int) {
                if (binding2 is SpeciItemBinding) {
                    val bean = mAdapter.getItem(position) as SpeciItemBean
                    // Joins the fields with "、", so ["A","B","C"] becomes "A、B、C", and an empty
                    // list leaves the text after the label blank.
                    var all = ""
                    for (need in bean.fields!!) {
                        if (all != "") {
                            all += "、$need"
                        } else {
                            all = need
                        }
                    }
                    binding2.fields.text = "擅长方向：$all"
                    // Clears tag views left in this recycled row by an earlier bind before this
                    // bean's tags are added.
                    binding2.lineBreakLayout.removeAllViews()
                    binding2.lineBreakLayout.setLables(bean.tags,false)

                    binding2.btnBooking.setOnClickListener {
                        // The booking screen gets the expert's id and name as extras.
                        startActivity(Intent(this@SpeciListActivity,SpeciBookingActivity::class.java).apply {
                            putExtra("expertId",bean.id)
                            putExtra("expertName",bean.name)
                        })
                    }

                }
            }
        })
    }

    internal fun getServer() {
        // Always asks for the first page, with an empty pageMarker and the view model's page size
        // of 10.
        viewModel.getExpertList("")
    }

    private fun subscribeToModel() {
        viewModel.liveObservableData.observe(this, Observer {
            when(it){
                is SpeciListBean ->{
                    // The refresh ends on any list reply, even when responseData is null.
                    binding.ptrFrame.refreshComplete()
                    // A null list changes nothing else on screen.
                    if(it.responseData!=null){
                        // Sets the mode back to REFRESH so that load-more stays off.
                        binding.ptrFrame.mode = PtrFrameLayout.Mode.REFRESH
                        mAdapter.setItems(it.responseData)

                    }
                }
                is BaseBooleanBean ->{
                    showSureDialog("完成","预约消息已发送，请耐心等待", View.OnClickListener {  })
                }
                is FailTipsBean ->{
                    // A failure also ends the refresh, so the pull indicator does not keep
                    // spinning.
                    binding.ptrFrame.refreshComplete()
                    ToastUtils.getInstance().showShort(it.tips)

                }
            }
        })

    }

    override fun onClickEvent(view: View) {

    }
}
