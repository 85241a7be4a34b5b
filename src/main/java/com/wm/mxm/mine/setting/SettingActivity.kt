/*
 * Shows the settings screen and routes its buttons. Three buttons open other screens, one asks
 * before clearing all chat data, and one asks before posting a logout event on EventBus. Clearing
 * goes through SettingViewModel. When its liveObservableData delivers a BaseBean, the activity
 * removes the locally saved message list, shows a success toast and posts ClearMsgBean for other
 * subscribers. init must call subscribeToModel after the binding is set.
 */
package com.wm.mxm.mine.setting

import android.content.Intent
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.base.appfragment.utils.SharedPreferencesUtils
import com.base.appfragment.utils.ToastUtils
import com.tp.common.base.BaseActivity
import com.tp.common.base.bean.BaseBean
import com.tp.common.data.UserInfo
import com.wm.mxm.R
import com.wm.mxm.chat.ConversationActivity
import com.wm.mxm.databinding.ActivitySettingBinding
import com.wm.mxm.mine.setting.about.AboutActivity
import com.wm.mxm.mine.setting.account.AccountBindListActivity
import com.wm.mxm.mine.userdata.UserDataActivity

import de.greenrobot.event.EventBus

import com.tp.common.base.bean.LoginoutBean

/**
 * 设置页面
 */
class SettingActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingBinding

    /**
     * lazy defers the lookup to first use. ViewModelProviders.of(this) scopes the ViewModel to
     * this activity.
     * Its JVM getter is renamed: getViewModel() below takes the default name.
     */
    @get:JvmName("viewModelByLazy")
    private val viewModel: SettingViewModel by lazy {
        ViewModelProviders.of(this).get(SettingViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun init(viewDataBinding: ViewDataBinding?) {
        // The cast throws unless the layout from getLayoutId produced an ActivitySettingBinding.
        // binding is lateinit, so it must be assigned here before any other use.
        binding = viewDataBinding as ActivitySettingBinding
        setTitle("设置")
        binding.userBean = UserInfo.getUserBean()
        subscribeToModel()
    }

    override fun onClickEvent(v: View?) {
        // v!! throws if the click arrives with a null view, and ids not listed here fall through
        // with no action.
        when (v!!.id) {
            R.id.tv_user_data -> startActivity(Intent(mContext, UserDataActivity::class.java))

            R.id.btn_account_setting -> startActivity(Intent(mContext, AccountBindListActivity::class.java))
            R.id.btn_about -> startActivity(Intent(mContext, AboutActivity::class.java))
            R.id.btn_clear_msg -> showSureCancelDialog("是否清空全部对话数据?", "",
                View.OnClickListener { getViewModel().clearMsg() })
            R.id.btn_login_out -> showSureCancelDialog("是否确认退出登录",
                "",
                View.OnClickListener { EventBus.getDefault().post((LoginoutBean())) })

        }
    }

    private fun subscribeToModel() {
//      获取数据
        getViewModel().liveObservableData
            .observe(this, Observer { data ->
                when (data) {
                    is BaseBean -> {
                        // The local message list is removed only after the server delete reports
                        // success.
                        SharedPreferencesUtils.removeData(mContext, ConversationActivity.MESSAGE_LIST_KEY)
                        ToastUtils.getInstance().showShort("清除成功")
                        EventBus.getDefault().post(ClearMsgBean())
                    }
                }
            })
    }

    protected fun getViewModel(): SettingViewModel {
        return viewModel
    }
}
