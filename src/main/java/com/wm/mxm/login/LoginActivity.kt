/*
 * Runs a phone-number and SMS-code login screen, with WeChat authorization as an alternative, all
 * gated on a privacy checkbox. Clicks go through onClickEvent to LoginViewModel (smsval, login,
 * authWeixin). Results come back on one LiveData observed in subscribeToModel, where the runtime
 * type of each bean picks the branch. A WeChat auth code arrives as an AuthWXBean on the EventBus
 * registered in init. Text watchers and CodeTimer toggle the buttons through the companion's
 * shared binding, isTimer and codeTimer, which init sets up before any watcher fires and
 * onDestroyEvent tears down.
 */
package com.wm.mxm.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.base.appfragment.base.BaseServiceConstant
import com.base.appfragment.utils.MobileUtils
import com.base.appfragment.utils.SharedPreferencesUtils
import com.base.appfragment.utils.ToastUtils
import com.base.appfragment.utils.dialog.InputAlertDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tp.common.base.BaseActivity
import com.tp.common.base.bean.BaseBean
import com.tp.common.base.bean.FailTipsBean
import com.tp.common.base.bean.UserBean
import com.tp.common.data.UserInfo
import com.wm.mxm.R
import com.wm.mxm.chat.ConversationActivity
import com.wm.mxm.chat.bean.AuthWXBean
import com.wm.mxm.databinding.ActivityLoginBinding
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

//登录 Activity
class LoginActivity : BaseActivity() {
    //设置viewModel
    private val viewModel by lazy { ViewModelProviders.of(this)[LoginViewModel::class.java] }
    /**
     * Created and registered in init; the tv_reg_wechat branch depends on that, since api!! throws
     * if init has not run.
     */
    private var api: IWXAPI? = null

    private var privacyDialogShowed = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again whenever Android recreates the activity, so this reminder shows on
        // each recreation too.
        ToastUtils.getInstance().showLong(R.string.privacy_must_be_accepted)

    }

    /**
     * btn_getcode and tv_reg_wechat are not in doOnPrivacyCheckboxChanged's list, so they stay
     * clickable; that is why those branches, and btn_login, each re-check the checkbox themselves.
     */
    override fun onClickEvent(v: View?) {
        when (v!!.id) {
            R.id.btn_getcode -> {
                val checkBox = findViewById<CheckBox>(R.id.chk_privacy)
                if(!checkBox.isChecked) {
                    ToastUtils.getInstance().showLong(R.string.privacy_must_be_accepted)
                    return
                }
                binding!!.registerEtAccount.let {
                    // The number is not validated here; the button is only enabled after
                    // checkIsCanSend accepts it.
                    viewModel.smsval(it.text.toString())
                }
            }
            R.id.btn_login -> {
                val checkBox = findViewById<CheckBox>(R.id.chk_privacy)
                if(!checkBox.isChecked) {
                    ToastUtils.getInstance().showLong(R.string.privacy_must_be_accepted)
                    return
                }
                // Checks run in order (empty, then isPhone, then empty code), and the first
                // failure toasts and returns. Code length is not checked here; the 4-character
                // minimum exists only through checkIsCanLogin's enabling of the button.
                if (TextUtils.isEmpty(binding!!.registerEtAccount.text)) {
                    ToastUtils.getInstance().showShort("请输入手机号码")
                    return
                }
                if (!MobileUtils.isPhone(binding!!.registerEtAccount.text.toString())) {
                    ToastUtils.getInstance().showShort("手机号码错误，请重新输入")
                    return
                }
                if (TextUtils.isEmpty(binding!!.registerEtCode.text)) {
                    ToastUtils.getInstance().showShort("请输入验证码")
                    return
                }
                viewModel.login(binding!!.registerEtAccount.text.toString(), binding!!.registerEtCode.text.toString())
            }
            R.id.tv_reg_wechat -> {
                val checkBox = findViewById<CheckBox>(R.id.chk_privacy)
                if(!checkBox.isChecked) {
                    ToastUtils.getInstance().showLong(R.string.privacy_must_be_accepted)
                    return
                }
                if (!api!!.isWXAppInstalled) {
                    ToastUtils.getInstance().showShort("你的设备没有安装微信，请先下载微信")
                    return
                }
                // The result is not returned here; the authorization code comes back later as an
                // AuthWXBean event handled by onEventBus.
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                api!!.sendReq(req)
            }
            R.id.btn_privacy -> {
                PrivacyPermitDialog().show(supportFragmentManager, "")
                privacyDialogShowed = true
            }
            // A CheckBox toggles its state before its click handler runs, so isChecked already
            // holds the new value.
            R.id.chk_privacy -> {
                doOnPrivacyCheckboxChanged()
            }
        }
    }

    /**
     * Writes the checkbox state straight onto the fields and btn_login, overriding checkIsCanLogin
     * until the next text change. For example, ticking the box with empty fields enables login,
     * and the btn_login branch's own checks then reject the empty input.
     */
    private fun doOnPrivacyCheckboxChanged() {
        val views: List<TextView> = listOf(
            findViewById(R.id.register_et_account),
            findViewById(R.id.register_et_code),
            findViewById(R.id.btn_login),
            findViewById(R.id.register_et_account),
            findViewById(R.id.register_et_code)
        )
        views.forEach {
            it.isEnabled = findViewById<CheckBox>(R.id.chk_privacy).isChecked
        }
    }

    /**
     * binding must be assigned before the watchers are attached, because they read it through the
     * companion. Both buttons start disabled, then doOnPrivacyCheckboxChanged applies the
     * checkbox's current state to the fields and login button.
     */
    override fun init(viewDataBinding: ViewDataBinding?) {
        EventBus.getDefault().register(this)
        binding = viewDataBinding as ActivityLoginBinding
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        api!!.registerApp("YOUR_WECHAT_APP_ID")
        binding!!.btnLogin.isEnabled = false
        binding!!.btnGetcode.isEnabled = false
        binding!!.registerEtAccount.addTextChangedListener(CodeEditChangedListener("account"))
        binding!!.registerEtCode.addTextChangedListener(CodeEditChangedListener("code"))
        subscribeToModel()
        doOnPrivacyCheckboxChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Cancelling the timer here stops onTick and onFinish from dereferencing binding after it has
     * been set to null.
     */
    override fun onDestroyEvent() {
        super.onDestroyEvent()
        EventBus.getDefault().unregister(this)
        // The countdown and the views it writes go with this screen.
        codeTimer?.cancel()
        isTimer = false
        binding = null
    }

    /**
     * Delivered on the main thread, so the view model call and any LiveData result it triggers
     * start on the UI thread; code!! throws if the event carries no code.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEventBus(authWXBean: AuthWXBean) {
        val code = authWXBean.code
        viewModel.authWeixin(code!!)
    }

    // 弹框输入
    private fun showInputDia() {
        val inputDialog = InputAlertDialog(this).builder()
        inputDialog.setTitle("请输入后台url，测试使用，http://开头")
        inputDialog.setMsg(BaseServiceConstant.BASE_MOBILE_API, BaseServiceConstant.BASE_MOBILE_API)
        inputDialog.setCancelable(false)
        inputDialog.setNegativeButton { }
        inputDialog.setPositiveButton(object : InputAlertDialog.PositiveButtonListener {
            override fun onPositiveButtonClick(inputText: String) {
                if (!inputText.startsWith("http")) {
                    ToastUtils.getInstance().showShort("请按规范输入")
                    showInputDia()
                } else {
                    BaseServiceConstant.BASE_MOBILE_API = inputText
                    SharedPreferencesUtils.setString(mContext, BaseServiceConstant.BASE_MOBILE_API_KEY, inputText)
                    ToastUtils.getInstance().showShort("设置成功")
                }
            }

        })
        inputDialog.show()
    }

    private fun subscribeToModel() {
        // Branches are tried in order, so a UserBean or FailTipsBean gets its own branch even if
        // it is also a BaseBean. Any other BaseBean is taken as a successful SMS send.
        viewModel.liveObservableData.observe(this, Observer {//订阅后台返回数据
            when (it) {
                is UserBean -> {
                    UserInfo.updateLoginBean(mContext, it)
                    startActivity(Intent(mContext, ConversationActivity::class.java))
                    finish()
                }
                is FailTipsBean -> {
                    ToastUtils.getInstance().showShort(it.tips)
                }
                is BaseBean -> {
                    ToastUtils.getInstance().showShort("验证码发送成功")
                    if (codeTimer != null) {
                        codeTimer!!.cancel()
                    }
                    // The previous countdown is cancelled first so two timers never write the
                    // button at once. With 60000 ms and 1000 ms ticks, the label counts down by
                    // floor division, so 1999 ms left shows "1 秒".
                    codeTimer = CodeTimer(60000, 1000)
                    codeTimer!!.start()
                    binding!!.btnGetcode.isEnabled = false
                    // While isTimer is true, typing cannot re-enable btnGetcode during the
                    // countdown.
                    isTimer = true
                    binding!!.tvHintSend.visibility = View.VISIBLE
                }
            }
        })
    }


        /**
         * Because this class is nested but not inner, it reaches the views only through the
         * companion binding. The tag decides whether onTextChanged re-checks send eligibility,
         * while both fields re-check login eligibility in afterTextChanged.
         */
        class CodeEditChangedListener : TextWatcher{
            var tags = ""
            //自定义构造器，传入标记
            constructor(tag:String){
                tags = tag
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 验证手机号码格式是否正确
                if (tags == "account") {
                    // Only a full-length (11+ chars) invalid number shows the toast; the button is
                    // checked before returning, so it does not stay enabled.
                    if (binding!!.registerEtAccount.length() >= 11  && !MobileUtils.isPhone(binding!!.registerEtAccount.text.toString())) {
                        ToastUtils.getInstance().showShort("手机号码格式不正确")
                        checkIsCanSend()
                        return
                    }
                    checkIsCanSend()
                }
            }

            override fun afterTextChanged(s: Editable) {
                checkIsCanLogin()
            }

            /**
             * Skipped entirely while a countdown runs. Otherwise the button is enabled only for an
             * account of at least 11 characters that MobileUtils.isPhone accepts, so a
             * 10-character entry always leaves it disabled.
             */
            private fun checkIsCanSend() {
                if (isTimer) {
                    return
                }
                if (binding!!.registerEtAccount.length() >= 11 && MobileUtils.isPhone(binding!!.registerEtAccount.text.toString())) {
                    binding!!.btnGetcode.isEnabled = true
                } else {
                    binding!!.btnGetcode.isEnabled = false
                }
            }

            private fun checkIsCanLogin() {//登录
                // Needs a code of at least 4 characters, an account of at least 11 characters and
                // the box ticked. isPhone is not consulted, so an invalid 11-character account can
                // enable login and is rejected later by the btn_login branch.
                if (binding!!.registerEtCode.text.toString().length >= 4 && !TextUtils.isEmpty(binding!!.registerEtAccount.text.toString()) && binding!!.registerEtAccount.text.toString().length >= 11 && binding!!.chkPrivacy.isChecked) {
                    binding!!.btnLogin.isEnabled = true
                } else {
                    binding!!.btnLogin.isEnabled = false
                }
            }


        }

    /**
     * Also non-inner, so it reaches the views through the companion. It repeats the send check
     * because it cannot call the listener's private one.
     */
    class CodeTimer : CountDownTimer {


        //倒计时：millisInFuture 总倒计时时间  countDownInterval 多少毫秒变化一次
        constructor(millisInFuture: Long, countDownInterval: Long) : super(millisInFuture, countDownInterval) {}

        override fun onFinish() {
            // isTimer is cleared before checkIsCanSend, otherwise that check would return early
            // and leave the button disabled.
            binding!!.btnGetcode.text = "重新发送"
            isTimer = false
            checkIsCanSend()
            binding!!.tvHintSend.visibility = View.INVISIBLE
        }

        private fun checkIsCanSend() {
            if (isTimer) {
                return
            }
            binding!!.btnGetcode.isEnabled =
                binding!!.registerEtAccount.length() >= 11 && MobileUtils.isPhone(binding!!.registerEtAccount.text.toString())
        }

        override fun onTick(millisUntilFinished: Long) {
            val sMillisUntilFinished = (millisUntilFinished / 1000).toString()
            binding!!.btnGetcode.text = "$sMillisUntilFinished 秒"
            // Re-disabled on every tick so nothing can enable the button mid-countdown.
            binding!!.btnGetcode.isEnabled = false
        }

    }

    companion object {


        /**
         * Kept in the companion so the nested, non-inner CodeEditChangedListener and CodeTimer can
         * reach the views; init sets it to the current screen's binding, onDestroyEvent clears it.
         */
        var binding:ActivityLoginBinding? = null
        /**
         * True from a successful SMS send until CodeTimer finishes or the screen goes; while true,
         * neither checkIsCanSend touches btnGetcode.
         */
        var isTimer = false
        /**
         * Held so that a new successful send can cancel the running countdown and onDestroyEvent
         * can cancel it when the screen goes.
         */
        var codeTimer: CodeTimer? = null
    }



}
