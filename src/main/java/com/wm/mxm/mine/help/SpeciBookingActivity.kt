/*
 * Runs a screen for booking an expert by phone: it prefills the number from the account's bound
 * list, requests an SMS code, runs a resend countdown, then submits the booking. The nested view
 * model sends three requests and posts their results, either success beans or failure-tips beans,
 * into one shared LiveData. The activity's single observer branches on the type of each posted
 * value. Enabled states are recomputed in refreshButtonStatus after each text change, countdown
 * change or failure. The view model's activity field must be set before book runs, because book
 * reads the expert id from that activity's intent.
 */
package com.wm.mxm.mine.help

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.base.appfragment.thirdcode.http.observer.RequestBeanListener
import com.tp.common.base.BaseActivity
import com.tp.common.base.BaseViewModel
import com.tp.common.base.bean.FailTipsBean
import com.wm.mxm.R
import com.wm.mxm.mine.setting.account.BindingListBean

import java.util.TreeMap

class SpeciBookingActivity : BaseActivity() {

    private lateinit var edtPhone: EditText
    private lateinit var edtCode: EditText
    private lateinit var btnSend: View
    private lateinit var btnOk: View
    private lateinit var panelDownCount: View
    /**
     * True from a successful SMS send until the timer finishes; while true, the send button and
     * phone field stay disabled so the number cannot change mid-countdown.
     */
    private var isDownCounting: Boolean = false
    /**
     * Kept so onDestroyEvent can cancel it; a running timer would otherwise keep calling into this
     * activity's views after destruction.
     */
    private var downCountTimer: CountDownTimer? = null
    private lateinit var userModel: UserModel


    /**
     * Separate failure subclasses let the observer tell which request failed: an SMS failure only
     * re-evaluates the buttons, while a booking failure also clears the code.
     */
    class SmsvalFailBean(msg: String) : FailTipsBean(msg)
    class BookFailBean(msg: String) : FailTipsBean(msg)
    /**
     * Only countdown is read here, as whole seconds after toLong truncation, so 59.9 becomes 59.
     */
    class SmsValResultBean {
        var countdown: Float = 0f
        var expires: Float = 0f
        var telnum: String = ""
        var hashCode: String = ""
    }
    class BookResultBean{
        var remark:String=""
    }

    class UserModel: BaseViewModel() {
        /**
         * Assigned in init right after the model is obtained; book dereferences it, so calling
         * book before that assignment throws.
         */
        lateinit var activity: SpeciBookingActivity

        /**
         * Sends an empty parameter map to "auth"; a null success result posts nothing, so the
         * phone field simply stays empty.
         */
        fun getBindingList(code: String) {
            showLoading()

            // 设置请求参数
            val params: MutableMap<String, Any> = TreeMap()
            addDisposable(request.getRequest("auth", params, BindingListBean::class.java, object : RequestBeanListener<BindingListBean?> {
                override fun requestSuccess(result: BindingListBean?) {
                    closeLoading()
                    // 请求成功，将数据设置给LiveData
                    if(result!=null){
                        liveObservableData.value = result
                    }
                }

                override fun requestError(errorCode: Int, e: String) {
                    closeLoading()
                    // 请求失败，将错误信息设置给LiveData
                    liveObservableData.value = FailTipsBean(e)
                }
            }))

        }

        /**
         * The realm is fixed to "expert/book". A successful response is posted as is, even when
         * null, and a null value matches no branch in the observer.
         */
        fun smsval(telnum: String) {
            showLoading()

            // 设置请求参数
            val params: MutableMap<String, Any> = TreeMap()
            params["telnum"] = telnum
            params["realm"] = "expert/book"
            addDisposable(request.postObjectRequest("smsval", params, SmsValResultBean::class.java, object : RequestBeanListener<SmsValResultBean?> {
                override fun requestError(errCode: Int, errMsg: String) {
                    closeLoading()
                    liveObservableData.setValue(SmsvalFailBean(errMsg))
                }

                override fun requestSuccess(response: SmsValResultBean?) {
                    closeLoading()
                    liveObservableData.setValue(response)
                }
            }))
        }
        fun book(telnum: String, code: String) {
            showLoading()

            // With an expertId extra of "42" the path becomes "expert/42/book"; a missing extra is
            // formatted as the text "null".
            val url=String.format("expert/%s/book" ,(activity.intent.getStringExtra("expertId")))
            // 设置请求参数
            val params: MutableMap<String, Any> = TreeMap()
            params["telnum"] = telnum
            params["code"] = code
            addDisposable(request.postObjectRequest(url, params, BookResultBean::class.java, object : RequestBeanListener<BookResultBean?> {
                override fun requestError(errCode: Int, errMsg: String) {
                    closeLoading()
                    liveObservableData.setValue(BookFailBean(errMsg))
                }

                override fun requestSuccess(response: BookResultBean?) {
                    closeLoading()
                    liveObservableData.setValue(response!!)
                }
            }))
        }
    }

    override fun onClickEvent(view: View?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_speci_booking
    }

    override fun onDestroyEvent() {
        super.onDestroyEvent()
        // Stops pending ticks and onFinish, which would otherwise call refreshButtonStatus on a
        // destroyed screen.
        downCountTimer?.cancel()
    }

    override fun init(viewDataBinding: ViewDataBinding?) {
        setTitle("求助专家 - 预约")

        btnSend = findViewById(R.id.btnSend)
        // Both buttons start disabled; refreshButtonStatus below enables them once the field
        // contents qualify.
        btnSend.isEnabled = false

        btnOk = findViewById(R.id.btnOk)
        btnOk.isEnabled = false

        edtPhone = findViewById(R.id.txtTelphone)
        edtPhone.addTextChangedListener(MyTextWatcher(this))

        edtCode = findViewById(R.id.txtCode)
        edtCode.addTextChangedListener(MyTextWatcher(this))

        panelDownCount = findViewById(R.id.panelDownCount)

        refreshButtonStatus()

        //获取 UserModel
        val viewModel = ViewModelProviders.of(this).get(UserModel::class.java)
        viewModel.activity = this

        viewModel.liveObservableData.observe(this, Observer<Any> { result ->
            when (result) {
                is FailTipsBean -> {
                    // A plain FailTipsBean, which getBindingList posts on error, matches neither
                    // subclass and shows nothing.
                    if (result is SmsvalFailBean) {
                        // smsval失败
                        refreshButtonStatus()
                        // Because isDownCounting is still false here, the refresh re-enables the
                        // send button when the phone number is long enough.
                        showSureDialog("错误", result.tips) {
                        }
                    } else if (result is BookFailBean) {
                        // book失败
                        showSureDialog("", result.tips) {
                            // Clearing the code fires the text watcher, so OK is disabled again,
                            // since a length of 0 is below 4.
                            edtCode.setText("")
                            refreshButtonStatus()
                        }
                    }
                }
                is BindingListBean -> {
                    // 填充电话号码
                    if (result.responseData != null) {
                        val list = result.responseData!!

                        for (item in list) {
                            if (item.uri?.startsWith("tel:") == true) {
                                // Only the first "tel:" entry is used, and substring(4) strips
                                // that prefix, so "tel:13800000000" becomes "13800000000". The
                                // setText call triggers the watcher, which refreshes the button
                                // states.
                                val phoneNumber = item.uri!!.substring(4)
                                edtPhone.setText(phoneNumber)
                                break
                            }
                        }
                    }
                }
                is SmsValResultBean -> {
                    // 短信发送成功
                    isDownCounting = true
                    refreshButtonStatus()
                    //倒计时
                    val totalDownCount: Long = result.countdown.toLong()
                    val lblDownCount: TextView = findViewById(R.id.lblDownCount)
                    // A countdown of 60 gives a 60000 ms timer that ticks every 1000 ms. The label
                    // shows the remaining milliseconds divided by 1000, rounded down.
                    downCountTimer = object : CountDownTimer(totalDownCount * 1000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            lblDownCount.text = (millisUntilFinished / 1000).toString()
                        }

                        override fun onFinish() {
                            // Ending the countdown unlocks the phone field and the send button for
                            // a resend.
                            isDownCounting = false
                            refreshButtonStatus()
                        }
                    }.start()
                }
                is BookResultBean -> {
                    // book成功
                    showSureDialog("", result.remark) {
                        // The screen closes only after the user confirms the success remark.
                        this.finish()
                    }
                }
            }
        })

        //查询号码
        viewModel.getBindingList("")
        // The click handlers call through this field, so it must be assigned before they run.
        this.userModel = viewModel
    }

    /**
     * A trimmed phone number of 11 or more characters enables sending and code entry when no
     * countdown is running. A 10-character number disables both. OK requires at least 11 phone
     * characters and at least 4 code characters, whether or not a countdown is running.
     */
    fun refreshButtonStatus() {
        val telphone = edtPhone.text.toString().trim()
        val veriCode = edtCode.text.toString().trim()

        if (isDownCounting) {
            btnSend.isEnabled = false
            edtCode.isEnabled = true
            edtPhone.isEnabled = false
            panelDownCount.visibility = View.VISIBLE
        } else {
            panelDownCount.visibility = View.INVISIBLE
            edtPhone.isEnabled = true

            if (telphone.length >= 11) {
                btnSend.isEnabled = true
                edtCode.isEnabled = true
            } else {
                btnSend.isEnabled = false
                edtCode.isEnabled = false
            }
        }

        btnOk.isEnabled = !(telphone.length < 11 || veriCode.length < 4)
    }

    fun onButtonOkClick(v: View?) {
        val telphone = edtPhone.text.toString().trim()
        val veriCode = edtCode.text.toString().trim()

        // Sends the same trimmed values that refreshButtonStatus checked.
        this.userModel.book(telphone, veriCode)
    }

    fun onButtonSendClick(v: View?) {
        val telphone = edtPhone.text.toString().trim()

        // The countdown starts only when the success bean arrives, so a failed send leaves the
        // fields unlocked.
        this.userModel.smsval(telphone)

    }

    /**
     * Both fields share this watcher; only afterTextChanged acts, re-evaluating every control
     * after each edit.
     */
    private class MyTextWatcher(private val activity: SpeciBookingActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            activity.refreshButtonStatus()
        }
    }
}
