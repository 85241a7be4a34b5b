/*
 * Lets the user enter a phone number and a verification code, request the code, and bind or unbind
 * the number through TelBindViewModel, reacting to whatever the model publishes. Field watchers
 * and a 60-second countdown gate the two buttons. Because these are nested classes with no outer
 * instance, they share the view binding, the running timer and the isTimer flag through the
 * companion object. init must run before any watcher fires, since it assigns that binding. A
 * UserBean result stores the user, opens ConversationActivity and closes this screen.
 */
package com.wm.mxm.mine.setting.account.telbind

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.base.appfragment.utils.MobileUtils
import com.base.appfragment.utils.ToastUtils
import com.tp.common.base.BaseActivity
import com.tp.common.base.bean.BaseBean
import com.tp.common.base.bean.FailTipsBean
import com.tp.common.base.bean.UserBean
import com.tp.common.data.UserInfo
import com.wm.mxm.R
import com.wm.mxm.chat.ConversationActivity
import com.wm.mxm.databinding.ActivityTelBindingBinding

class TelBindingActivity : BaseActivity() {
    private val viewModel: TelBindViewModel by lazy { ViewModelProviders.of(this).get(TelBindViewModel::class.java) }

    override fun onClickEvent(v: View?) {
        when (v!!.id) {

            R.id.btn_getcode -> {
                viewModel.smsval(binding.registerEtAccount.text.toString())

            }

            // Unbinding checks only that a code was entered; the number sent is whatever the
            // account field holds.
            R.id.btn_unbind -> {
                if (TextUtils.isEmpty(binding.registerEtCode.text)) {
                    ToastUtils.getInstance().showShort("请输入验证码")
                } else {
                    viewModel.delAuthTel(binding.registerEtAccount.text.toString(), binding.registerEtCode.text.toString())
                }
            }

            // Checks run in order: empty number, number rejected by MobileUtils.isPhone, then
            // empty code. The first failing check shows its toast and no request is made.
            R.id.btn_bind -> {
                if (TextUtils.isEmpty(binding.registerEtAccount.text)) {
                    ToastUtils.getInstance().showShort("请输入手机号码")
                } else if (!MobileUtils.isPhone(binding.registerEtAccount.text.toString())) {
                    ToastUtils.getInstance().showShort("手机号码错误，请重新输入")
                } else if (TextUtils.isEmpty(binding.registerEtCode.text)) {
                    ToastUtils.getInstance().showShort("请输入验证码")
                } else {
                    viewModel.authTel(binding.registerEtAccount.text.toString(), binding.registerEtCode.text.toString())
                }
            }
        }
    }

    override fun init(dataBinding: ViewDataBinding?) {
        binding = dataBinding as ActivityTelBindingBinding
        setTitle("绑定手机")
        binding.setUserBean(UserInfo.getUserBean())
        binding.btnBind.isEnabled = false
        binding.btnGetcode.isEnabled = false
        binding.registerEtAccount.addTextChangedListener(CodeEditChangedListener("account"))
        binding.registerEtCode.addTextChangedListener(CodeEditChangedListener("code"))
        subscribeToModel()
    }

    private fun subscribeToModel() {
        // Branch order matters: the UserBean and FailTipsBean checks run before the general
        // BaseBean branch, so only a BaseBean that is neither is read as a sent code. A String, as
        // TelBindViewModel posts for a success with no body, matches no branch.
        viewModel.liveObservableData.observe(this, Observer { data ->
            if (data is UserBean) {
                UserInfo.updateLoginBean(mContext, data)
                startActivity(Intent(mContext, ConversationActivity::class.java))
                finish()
            } else if (data is FailTipsBean) {
                showSureDialog("提示", data.getTips(), null)
            } else if (data is BaseBean) {
                ToastUtils.getInstance().showShort("验证码发送成功")
                if (codeTimer != null) {
                    codeTimer?.cancel()
                }
                // 60000 ms counted in 1000 ms steps gives about sixty ticks, and isTimer stops the
                // text watcher from re-enabling the button in the meantime.
                codeTimer = CodeTimer(60000, 1000)
                codeTimer?.start()
                binding.btnGetcode.isEnabled = false
                isTimer = true
                binding.tvHintSend.visibility = View.VISIBLE
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tel_binding
    }

    override fun onDestroyEvent() {
        super.onDestroyEvent()
        // The countdown goes with this screen.
        codeTimer?.cancel()
        isTimer = false
    }

    /**
     * Both fields share this class and are told apart by tags. Only "account" reacts in
     * onTextChanged, while afterTextChanged rechecks the bind button for either field.
     */
    class CodeEditChangedListener(var tags: String) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (tags == "account") {
                // Once at least 11 characters are typed, a number that MobileUtils.isPhone rejects
                // shows a toast on every further change; shorter input is only rechecked.
                if (binding.registerEtAccount.length() >= 11) {
                    if (!MobileUtils.isPhone(binding.registerEtAccount.text.toString())) {
                        ToastUtils.getInstance().showShort("手机号码格式不正确")
                        checkIsCanSend()
                        return
                    }
                }
                checkIsCanSend()
            }
        }

        override fun afterTextChanged(editable: Editable) {
            checkIsCanLogin()
        }

        private fun checkIsCanSend() {
            if (isTimer) {
                return
            }
            binding.btnGetcode.isEnabled = binding.registerEtAccount.length() >= 11 && MobileUtils.isPhone(binding.registerEtAccount.text.toString())
        }


        private fun checkIsCanLogin() {
            // Needs a code of at least 4 characters and a number of at least 11 characters; the
            // phone format itself is checked only on click.
            binding.btnBind.isEnabled = binding.registerEtCode.text.toString().length >= 4 && !TextUtils.isEmpty(binding.registerEtAccount.text.toString())
                && binding.registerEtAccount.text.toString().length >= 11
        }


    }

    class CodeTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Restores the label and clears isTimer before rechecking, since checkIsCanSend returns
         * early while isTimer is true.
         */
        override fun onFinish() {
            binding.btnGetcode.text = "重新发送"
            isTimer = false
            checkIsCanSend()
            binding.tvHintSend.visibility = View.INVISIBLE
        }

        private fun checkIsCanSend() {
            if (isTimer) {
                return
            }
            binding.btnGetcode.isEnabled = binding.registerEtAccount.length() >= 11 && MobileUtils.isPhone(binding.registerEtAccount.text.toString())
        }


        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction, e.g. 59400 ms left gives 59, shown as "59 秒".
            val time = (millisUntilFinished / DateUtils.SECOND_IN_MILLIS).toString()
            binding.btnGetcode.text = "$time 秒"
            binding.btnGetcode.isEnabled = false
        }
    }

    companion object {
        /**
         * These outlive any one activity instance, which is why onDestroyEvent resets isTimer
         * along with cancelling the timer; otherwise a new screen would keep the get-code button
         * locked.
         */
        var codeTimer: TelBindingActivity.CodeTimer? = null
        var isTimer: Boolean = false
        lateinit var binding: ActivityTelBindingBinding
    }
}
