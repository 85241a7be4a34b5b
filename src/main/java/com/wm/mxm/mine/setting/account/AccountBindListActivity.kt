/*
 * Shows which phone number and WeChat account are bound to the user and lets the user delete all
 * of their data on the server. Both actions go through one BindingListViewModel, whose
 * liveObservableData carries every result: a BindingListBean for the list, a FailTipsBean for an
 * error, or another value for a finished deletion. init asks for the list and attaches
 * subscribeToModel. After the user confirms deletion, subscribeDropUserData replaces that
 * observer, so later list results no longer update the labels.
 */
package com.wm.mxm.mine.setting.account

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.base.appfragment.utils.ToastUtils
import com.tp.common.base.BaseActivity
import com.tp.common.base.bean.FailTipsBean
import com.tp.common.base.bean.LoginoutBean
import com.wm.mxm.R
import com.wm.mxm.databinding.ActivityAcountBindListBinding
import com.wm.mxm.mine.setting.account.telbind.TelBindingActivity
import de.greenrobot.event.EventBus

open class AccountBindListActivity : BaseActivity() {
    private lateinit var binding: ActivityAcountBindListBinding
    /**
     * Fetched lazily from ViewModelProviders, so the instance is kept across configuration changes
     * of this activity; it is protected so that subclasses of this open class can reach it.
     */
    protected val viewModel:BindingListViewModel by lazy { ViewModelProviders.of(this).get(BindingListViewModel::class.java) }

    override fun getLayoutId() = R.layout.activity_acount_bind_list

    override fun onClickEvent(view: View?) {
        when(view!!.id) {
            R.id.btn_account->{
                startActivity(Intent(mContext, TelBindingActivity::class.java))
            }
            R.id.btnDropUserData->{
                AlertDialog.Builder(view.context)
                    .setTitle(R.string.drop_user_data)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setMessage(R.string.prompt_drop_user_data)
                    .setPositiveButton(R.string.yes) { dialog, which ->
                        viewModel.doDropUserData()
                        // Must follow doDropUserData on each confirmation, since the observer it
                        // installs is what turns the result into a toast and the logout event.
                        subscribeDropUserData()
                    }
                    .setNegativeButton(R.string.no, null)
                    .create()
                    .show()
            }

        }

    }

    override fun init(viewDataBinding: ViewDataBinding?) {
        binding = viewDataBinding as ActivityAcountBindListBinding
        setTitle("帐户")
        viewModel.getBindingList("")
        subscribeToModel()
    }

    private fun subscribeToModel() {
        // Entries are matched by their uri prefix. Nothing here resets a label when an entry is
        // absent, so the unbound status is whatever the layout shows.
        viewModel.liveObservableData.observe(this, Observer {
            it?.let { data ->
                if (data is BindingListBean) {
                    data.responseData?.let {
                        it.forEach {
                            if(it.uri!=null && it.uri!!.startsWith("tel:")) {
                                // Drops the four-character tel: prefix, so tel:123 shows as 123.
                                binding.tel.text = it.uri!!.substring(4)
                                binding.telTips.text = "已绑定"
                                binding.telTips.setTextColor(getColor(R.color.tp_main_color))
                            }
                            // A WeChat entry only changes its status label; no account detail is
                            // shown.
                            if(it.uri!=null && it.uri!!.startsWith("weixin:")) {
                                binding.wxTips.text = "已绑定"
                                binding.wxTips.setTextColor(getColor(R.color.tp_main_color))
                            }
                        }
                    }
                }
                else if( data is FailTipsBean){
                    ToastUtils.getInstance().showShort(data.tips)
                }
            }
        })
    }

    /**
     * This replaces the observers of the LiveData that subscribeToModel watches (one per tap), so
     * only this one receives the drop result. The value it replays on being added (the binding
     * list, or an earlier tap's failure) is skipped, as is a binding list arriving late; any other
     * value that is not a FailTipsBean counts as success and posts the logout event.
     */
    private fun subscribeDropUserData() {
        val held = viewModel.liveObservableData.value
        viewModel.liveObservableData.removeObservers(this)
        viewModel.liveObservableData.observe(this, Observer { data ->
            if (data === held) {
                return@Observer
            }
            if( data is FailTipsBean){
                ToastUtils.getInstance().showShort(data.tips)
            }else if (data !is BindingListBean) {
                EventBus.getDefault().post(LoginoutBean())
                ToastUtils.getInstance().show("已清空服务器上所有的用户数据。如需继续使用，请重新注册。", 10)
            }
        })
    }
}
