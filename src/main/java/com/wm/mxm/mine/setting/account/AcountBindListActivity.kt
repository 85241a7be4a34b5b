/*
 * Shows which account identifiers are bound. On init it requests the binding list with an empty
 * argument and observes the view model's live data. A BindingListBean updates the phone and weixin
 * rows, and a FailTipsBean is shown as a toast. Tapping the account button opens the phone-binding
 * screen.
 */
package com.wm.mxm.mine.setting.account

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.base.appfragment.utils.ToastUtils
import com.tp.common.base.BaseActivity
import com.tp.common.base.bean.FailTipsBean
import com.wm.mxm.R
import com.wm.mxm.databinding.ActivityAcountBindListBinding
import com.wm.mxm.mine.setting.account.telbind.TelBindingActivity

class AcountBindListActivity : BaseActivity() {
    private lateinit var binding: ActivityAcountBindListBinding
    protected val viewModel: BindingListViewModel by lazy {
        ViewModelProviders.of(this).get(BindingListViewModel::class.java)
    }

    override fun onClickEvent(v: View?) {
        // The non-null assertion throws if a null view is passed.
        when (v!!.id) {
            R.id.btn_account -> {
                val intent = Intent(mContext, TelBindingActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_acount_bind_list
    }

    override fun init(viewDataBinding: ViewDataBinding?) {
        binding = viewDataBinding as ActivityAcountBindListBinding
        setTitle("帐户")
        viewModel.getBindingList("")

        // The observer is attached after the request, but LiveData still delivers its latest value
        // once the activity is active.
        subscribeToModel()
    }

    private fun subscribeToModel() {
        viewModel.liveObservableData.observe(this, Observer<Any> { o ->
            if (o is BindingListBean) {
                if (o.responseData != null) {
                    // Entries matching neither prefix leave the default texts, and a later tel
                    // entry overwrites an earlier one.
                    for (dto in o.responseData!!) {
                        if (dto!!.uri != null && dto!!.uri!!.startsWith("tel:")) {
                            // Dropping the four-character prefix turns "tel:12345" into "12345".
                            binding.tel.text = dto!!.uri!!.substring(4)
                            binding.telTips.text = "已绑定"
                            binding.telTips.setTextColor(getColor(R.color.tp_main_color))
                        }
                        if (dto!!.uri != null && dto!!.uri!!.startsWith("weixin:")) {
                            binding.wxTips.text = "已绑定"
                            binding.wxTips.setTextColor(getColor(R.color.tp_main_color))
                        }
                    }

                }
            } else if (o is FailTipsBean) {
                ToastUtils.getInstance().showShort(o.tips)
            }
        })
    }
}
