/*
 * Runs a chat-style questionnaire screen. The ViewModel loads pages of ChatItemBean records, and
 * each record holds server outputs (the questions), an optional input (the user's answer) and an
 * optional form that says how the next answer is collected. getConversationListByChatListBean
 * flattens records into ConversationItemBean rows, adds time-tip rows, and either returns the rows
 * for immediate insertion or schedules them on refreshHandler by accumulated delay. setInputView
 * builds the bottom panel from the newest record's form, and the click handlers validate input and
 * send it through sendTxtMsg or sendSelectMsg, which append the answer row, write it into
 * allChatListBean, persist that list and pass the row to the ViewModel. Results come back through
 * liveObservableData and EventBus subscriptions, which update row states, append records or reset
 * the screen.
 */
package com.wm.mxm.chat

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.base.appfragment.thirdcode.http.NetConfig
import com.base.appfragment.thirdcode.http.retrofit.HttpResponse
import com.base.appfragment.thirdcode.lifecycle.manager.ActivityStackManager
import com.base.appfragment.utils.DateUtils
import com.base.appfragment.utils.Logger
import com.base.appfragment.utils.SharedPreferencesUtils
import com.base.appfragment.utils.ToastUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.gson.JsonElement
import com.tencent.bugly.beta.Beta
import com.tp.common.base.BaseActivity
import com.tp.common.base.bean.LoginoutBean
import com.tp.common.data.UserInfo
import com.wm.mxm.R
import com.wm.mxm.chat.adapter.ConversationAdapter
import com.wm.mxm.chat.bean.ChatItemBean
import com.wm.mxm.chat.bean.ChatListBean
import com.wm.mxm.chat.bean.ConversationItemBean
import com.wm.mxm.chat.bean.FormBodyOptionsBean
import com.wm.mxm.chat.bean.InputBean
import com.wm.mxm.chat.viewmodel.ConversationViewModel
import com.wm.mxm.databinding.TpActivityConversationBinding
import com.wm.mxm.login.LoginActivity
import com.wm.mxm.mine.MineActivity
import com.wm.mxm.mine.setting.ClearMsgBean
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import `in`.srain.cube.views.ptr.PtrDefaultHandler2
import `in`.srain.cube.views.ptr.PtrFrameLayout
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

open class ConversationActivity : BaseActivity() {

    companion object {
        /**
         * SharedPreferences key for the whole ChatListBean. init reads it to show cached history
         * without a request, every answer and every new page rewrites it, and logout removes it.
         */
        const val MESSAGE_LIST_KEY = "MESSAGE_LIST_KEY1"
    }

    /**
     * Assigned at the start of init; any access before init throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: TpActivityConversationBinding
    protected val viewModel by lazy { ViewModelProviders.of(this).get(ConversationViewModel::class.java) }
    /**
     * Created with the no-argument constructor during activity construction, so it posts to the
     * main looper. Delayed rows, the delayed input panel and the delayed scrolls all go through
     * this handler.
     */
    protected val refreshHandler = Handler()
    protected val adapter by lazy { ConversationAdapter() }
    /**
     * Both callbacks request the page before the oldest row shown. initRefresh puts the frame in
     * REFRESH mode, so a pull-down is the gesture that triggers this handler.
     */
    private val mHandler2: PtrDefaultHandler2 by lazy {
        object : PtrDefaultHandler2() {
            override fun onLoadMoreBegin(frame: PtrFrameLayout) {
                getMessageList()
            }

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                getMessageList()
            }
        }
    }
    /**
     * createTime of the last record that got a time tip. Each new record is measured against it to
     * decide whether it needs its own tip. The clear-messages event resets it to null, and null
     * forces the next tip to be added.
     */
    var lastMsgTime: String? = null
    /**
     * Set only while an older page is being built (issetInputView false). While it is null, that
     * page's first record always gets its tip. It is reset to null before each older page is
     * requested.
     */
    var firstMsgTime: String? = null

    /**
     * Order matters here. The binding must exist before any view setup, and the observer is
     * attached before the first request so its response is not missed. Cached history is shown
     * without delays; with no cache, getMessageList runs with an empty adapter and therefore asks
     * for the first page.
     */
    override fun init(viewDataBinding: ViewDataBinding?) {
        binding = viewDataBinding as TpActivityConversationBinding
        binding.visibility = View.GONE

        EventBus.getDefault().register(this)

        initInputView()
        initConversationList()
        subscribeToModel()

        val chatListBean = SharedPreferencesUtils.getBean(mContext, MESSAGE_LIST_KEY, ChatListBean::class.java)
        // Only a cached list with at least one record counts. It becomes allChatListBean, so later
        // answers and new records are appended to the same object that gets persisted again.
        if (chatListBean != null && chatListBean.responseData != null && chatListBean.responseData!!.size > 0) {
            allChatListBean = chatListBean
            // isdelay false shows every row at once. issetInputView true rebuilds the bottom panel
            // from the last cached record's form.
            resolveConversationList(getConversationListByChatListBean(chatListBean, false, true))
        } else {
            getMessageList()
        }

        initRefresh()

    }

    /**
     * Configures the pull-to-refresh frame. It is also re-run after every ChatListBean and
     * ChatItemBean result and reapplies the same settings each time: resistance 1.7, refresh at
     * 1.2 times the header height, and close durations of 200 and 1000 ms.
     */
    private fun initRefresh() {
        binding.rvList.setHasFixedSize(true)
        binding.rvList.isNestedScrollingEnabled = false
        // 控件初始化
        if (binding.ptrFrame != null) {
            binding.ptrFrame.setLastUpdateTimeRelateObject(mContext)
            binding.ptrFrame.setPtrHandler(mHandler2)
            binding.ptrFrame.setResistance(1.7f)
            binding.ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f)
            binding.ptrFrame.setDurationToClose(200)
            binding.ptrFrame.setDurationToCloseHeader(1000)
            binding.ptrFrame.setKeepHeaderWhenRefresh(true)
            binding.ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.tp_activity_conversation
    }

    /**
     * On every resume, refreshes the unread count and asks for records newer than the newest known
     * one. That second request is skipped when the list is empty or the last record has no id.
     */
    override fun onResumeEvent() {
        super.onResumeEvent()
        viewModel.getNotificationCount()

        if (allChatListBean.responseData != null && allChatListBean.responseData!!.size > 0) {
            allChatListBean.responseData!!.last()!!.id?.let { viewModel.getLatestMsg(it) }
        }

        // The "operation" flag is set by setInputView when the pending form has type "operation".
        // It is consumed once: cleared first, then an answer is sent whose text and value are both
        // "operation". sendTxtMsg then skips the visible row and the stored input but still passes
        // the row to the ViewModel.
        if (SharedPreferencesUtils.getBoolean(mContext, "operation", false)) {
            SharedPreferencesUtils.setBoolean(mContext, "operation", false)
            sendTxtMsg("submit", "operation", "operation")
        }

        // Pending upgrade info forces the unread dot on. The HttpResponse branch in
        // subscribeToModel hides the dot only when no upgrade info exists, so either source keeps
        // the dot visible.
        Beta.getAppUpgradeInfo()?.run {
            binding.viewUnreadPoint.visibility = View.VISIBLE
            Logger.getInstance().d("Beta.appVersionCode=${versionCode}")
        }

    }

    /**
     * In-memory copy of every record shown, oldest first. Older pages are inserted at index 0, and
     * new records and answers are applied to the end. last() is treated as the question currently
     * awaiting an answer.
     */
    var allChatListBean: ChatListBean = ChatListBean()
    /**
     * Converts records into display rows. isdelay schedules rows on refreshHandler by the outputs'
     * accumulated delays instead of returning them; such scheduled rows are not part of the
     * returned list. issetInputView is true for first and newer pages and rebuilds the bottom
     * panel; it is false for older pages prepended above the list.
     */
    private fun getConversationListByChatListBean(chatListBean: ChatListBean, isdelay: Boolean, issetInputView: Boolean): ArrayList<ConversationItemBean> {

        val conversationList = ArrayList<ConversationItemBean>()
        // Running total in seconds across every output of every record in this call, multiplied by
        // 1000 when posted. Each delayed row waits for the total so far. Example: three outputs
        // with delays 2, 0 and 3 are posted at 2000, 2000 and 5000 ms, so they appear in order.
        var delayTime = 0L

        // Callers must pass a non-null responseData; each record and its output list are also
        // dereferenced with !!.
        for (model in chatListBean.responseData!!) {

            val startMsgTime = DateUtils.parseYYYYMMDDHHMMSSToDate(model!!.createTime)

            // The question's tip row is built from createTime, in 24-hour or 12-hour style to
            // match the device setting. It is added only when one of the conditions below holds.
            val timeTips = ConversationItemBean().apply {
                id = model.id
                createTime = model.createTime
                if (DateFormat.is24HourFormat(mContext)) {
                    content = DateUtils.getRuleDate(startMsgTime.time)
                } else {
                    content = DateUtils.getRuleDate12H(startMsgTime.time)
                }
                type = "timeTips"
            }

            // A record whose first output is "operation" adds no tip from its outputs and no
            // answer rows.
            var isedit = false
            if (model.output != null && model.output!!.size > 0 && model.output!![0].type == "operation") {
                isedit = true
            }
            // 处理问题
            model.output!!.forEach {
                if (isdelay && it.delay > 0L) {
                    delayTime += it.delay
                }
                // When delayed, an "operation" output adds no row. Without delay, it falls through
                // and becomes a row whose type stays "operation".
                if (it.type == "operation" && isdelay) {
                    refreshHandler.postDelayed(Runnable { }, 1000 * delayTime)
                } else {
                    ConversationItemBean().run {
                        id = model.id
                        createTime = model.createTime
                        content = it.body?.value
                        src = it.body?.src
                        timg = it.body?.timg?.src
                        value = it.body?.value
                        type = it.type
                        // noBubble must be non-null. When true, it replaces the output's type with
                        // "noBubble".
                        if (it.noBubble!!) {
                            type = "noBubble"
                        }
                        // 音频
                        if (it.body?.audio != null) {
                            src = it.body?.audio!!.src
                            if (isdelay) {
                                autoplay = it.body?.audio!!.autoplay
                            }
                        }
                        // 是否自动播放音频
                        if (it.body?.autoplay != null && isdelay) {
                            autoplay = it.body?.autoplay
                        }
                        receive = true
                        // Distance between the last tipped time and this record's createTime; it
                        // stays 0 when there is no reference time yet.
                        var diff = 0L
                        if (lastMsgTime != null) {
                            val time1Parse = DateUtils.parseYYYYMMDDHHMMSSToDate(lastMsgTime!!)
                            val time2Parse = DateUtils.parseYYYYMMDDHHMMSSToDate(timeTips.createTime)
                            diff = DateUtils.getDistanceTimestamp(time1Parse, time2Parse)
                        }

                        // On an older page, the first record always gets its tip. Otherwise a tip
                        // is added when there is no reference yet or the distance exceeds 300, and
                        // the record then becomes the reference. Because lastMsgTime then equals
                        // this record's time, its later outputs measure a distance of 0 and add no
                        // second tip. Example: after a tip, a record at distance 120 shares it,
                        // while one at 400 gets its own tip.
                        if (!issetInputView && firstMsgTime == null) {
                            firstMsgTime = timeTips.createTime
                            conversationList.add(timeTips)
                        } else if (!isedit && (diff > 300 || lastMsgTime == null)) {
                            lastMsgTime = timeTips.createTime
                            // The tip is posted with the same delay as the row and ahead of it.
                            // The handler keeps posting order for equal times, so the tip appears
                            // above its row.
                            if (isdelay && delayTime > 0L) {
                                addDelayConversationItemBean(timeTips, 1000 * delayTime)
                            } else {
                                conversationList.add(timeTips)
                            }
                        }

                        if (isdelay && delayTime > 0L) {
                            addDelayConversationItemBean(this@run, 1000 * delayTime)
                        } else {
                            conversationList.add(this)
                        }

                    }
                }
            }

            // 处理回答
            if (!isedit && model.input != null) {
                val endMsgTime = DateUtils.parseYYYYMMDDHHMMSSToDate(model.updateTime)

                ConversationItemBean().run {
                    id = model.id
                    createTime = model.updateTime
                    if (DateFormat.is24HourFormat(mContext)) {
                        content = DateUtils.getRuleDate(endMsgTime.time)
                    } else {
                        content = DateUtils.getRuleDate12H(endMsgTime.time)
                    }

                    type = "timeTips"
                    var diff = 0L
                    if (lastMsgTime != null) {
                        val time1Parse = DateUtils.parseYYYYMMDDHHMMSSToDate(lastMsgTime!!)
                        val time2Parse = DateUtils.parseYYYYMMDDHHMMSSToDate(createTime)
                        diff = DateUtils.getDistanceTimestamp(time1Parse, time2Parse)
                    }

                    // Pairs with the same check in the outputs above: on older pages, the first
                    // tip shown is the question tip.
                    if (!issetInputView && firstMsgTime == null) {
                        firstMsgTime = timeTips.createTime
                        conversationList.add(timeTips)
                    } else if (diff > 300 || lastMsgTime == null) {
                        lastMsgTime = timeTips.createTime
                        SharedPreferencesUtils.setString(mContext, "lastMsgTime", lastMsgTime)
                        conversationList.add(this@run)
                    }
                }

                // Answer rows are never delayed. receive = false marks them as the user's side of
                // the conversation, and state is copied from the stored input, which must hold a
                // non-null state.
                ConversationItemBean().run {
                    id = model.id
                    createTime = model.createTime
                    state = model.input?.state!!
                    content = model.input?.text
                    value = model.input?.value
                    type = "text"
                    receive = false
                    conversationList.add(this)
                }
            }

        }

        // Only first and newer pages touch the bottom panel, and it follows the form of the last
        // record in this page. With delay, the panel waits for the full total, so it shows after
        // the last question. Otherwise it is posted 100 ms later, which is after the caller has
        // inserted the returned rows.
        if (issetInputView) {
            if (!chatListBean.responseData.isNullOrEmpty() && chatListBean.responseData!!.last() != null
                    && chatListBean.responseData!!.last()!!.form != null && chatListBean.responseData!!.last()!!.form!!.body != null) {
                if (isdelay && delayTime > 0L) {
                    addDelayInputView(chatListBean.responseData!!.last(), delayTime * 1000)
                } else {
                    refreshHandler.postDelayed(Runnable { setInputView(chatListBean.responseData!!.last()) }, 100)
                }
            } else {
                // When the last record has no form body, the panel is hidden and no form is left
                // pending.
                binding.clBottom.visibility = View.GONE
                binding.bottomView.visibility = View.INVISIBLE
                lastConversationItemBean = null
            }
        }

        return conversationList
    }

    /**
     * Patterns the pickers use to build the value sent as the answer: "HH:mm" gives a 24-hour time
     * such as 14:05, and the others give a day or a month.
     */
    var formatTime = SimpleDateFormat("HH:mm")
    var formatDate = SimpleDateFormat("yyyy-MM-dd")
    var formatMonth = SimpleDateFormat("yyyy-MM")
    /**
     * The record whose form is awaiting an answer, or null when nothing is pending. The button
     * handlers, pickers and sendSelectMsg dereference it with !!, so they rely on being reachable
     * only while it is set.
     */
    var lastConversationItemBean: ChatItemBean? = null
    /**
     * There are three outcomes. With no form or body, the panel is hidden and bottomView stays
     * INVISIBLE. For type "none", both views become GONE. Otherwise the record is stored as
     * pending, and the controls for its type and its buttons are shown.
     */
    private fun setInputView(chatItemBean: ChatItemBean?) {
        if (chatItemBean == null || chatItemBean.form == null || chatItemBean.form!!.body == null) {
            binding.clBottom.visibility = View.GONE
            binding.bottomView.visibility = View.INVISIBLE
            lastConversationItemBean = null
            return
        } else if (chatItemBean.form!!.type == "none") {
            binding.clBottom.visibility = View.GONE
            binding.bottomView.visibility = View.GONE
            lastConversationItemBean = null
            return
        }

        lastConversationItemBean = chatItemBean

        if (lastConversationItemBean?.form?.type != null && lastConversationItemBean?.form!!.type == "none") return

        binding.bottomView.visibility = View.GONE
        binding.clBottom.visibility = View.VISIBLE

        when (lastConversationItemBean!!.form!!.type) {
            "number", "tel" -> {
                // Old text and hint are cleared first, so a form without a value or placeholder
                // does not inherit the previous form's text.
                binding.edtInput.setText("")
                binding.edtInput.hint = ""

                binding.llInputText.visibility = View.VISIBLE
                // "number" and "tel" both get the numeric keypad. The submit check differs:
                // "number" compares against min and max, while "tel" goes through the text-length
                // check.
                binding.edtInput.inputType = InputType.TYPE_CLASS_NUMBER

                if (lastConversationItemBean!!.form!!.body!!.value != null) {
                    binding.edtInput.setText(lastConversationItemBean!!.form!!.body!!.value)
                }
                binding.edtInput.hint = lastConversationItemBean!!.form!!.body!!.placeholder
                if (lastConversationItemBean!!.form!!.body!!.maxlength != null) {
                    // Replaces the field's filters with a single length cap. For example,
                    // maxlength 11 stops typing at 11 characters.
                    binding.edtInput.filters = Array<InputFilter>(1) { InputFilter.LengthFilter(lastConversationItemBean!!.form!!.body!!.maxlength!!) }
                }

            }
            "text" -> {
                binding.llInputText.visibility = View.VISIBLE
                binding.edtInput.inputType = InputType.TYPE_CLASS_TEXT

                if (lastConversationItemBean!!.form!!.body!!.maxlength != null) {
                    binding.edtInput.filters = Array<InputFilter>(1) { InputFilter.LengthFilter(lastConversationItemBean!!.form!!.body!!.maxlength!!) }
                }
                binding.edtInput.hint = lastConversationItemBean!!.form!!.body!!.placeholder
            }
            "time" -> {
                binding.tvSelectTime.setVisibility(View.VISIBLE)
            }
            "date" -> {
                binding.tvSelectDate.setVisibility(View.VISIBLE)
                if (lastConversationItemBean!!.form!!.body != null && lastConversationItemBean!!.form!!.body!!.value != null) {
                    // The tag holds the raw value and is what submit sends, so a prefilled date
                    // can be submitted without opening the picker.
                    binding.tvSelectDate.setText("请选择日期：" + lastConversationItemBean!!.form!!.body!!.value)
                    binding.tvSelectDate.setTag(lastConversationItemBean!!.form!!.body!!.value)
                }
            }
            "month" -> {
                binding.tvSelectMonth.setVisibility(View.VISIBLE)
                if (lastConversationItemBean!!.form!!.body != null && lastConversationItemBean!!.form!!.body!!.value != null) {
                    binding.tvSelectMonth.setText("请选择月份：" + lastConversationItemBean!!.form!!.body!!.value)
                    binding.tvSelectMonth.setTag(lastConversationItemBean!!.form!!.body!!.value)
                }
            }
            "select" -> {
                // Rebuilds the option list from scratch for this form, inflating one checkbox per
                // option.
                binding.slSelect.setVisibility(View.VISIBLE)
                binding.peddingView.setVisibility(View.VISIBLE)
                // Shared by every option listener created in this build; they track the single
                // current choice when maxlength is 1.
                var mCheckBox: CheckBox? = null
                var mCheckedOption: FormBodyOptionsBean? = null
                binding.llSelect.removeAllViews()
                binding.llSelect.setDefaultDisplayMode(0)
                // Checkboxes get view ids 1..n in option order.
                var key = 0

                lastConversationItemBean!!.form!!.body!!.options!!.forEach {
                    key++
                    val view = LayoutInflater.from(this).inflate(R.layout.checkbox_item_view, null)
                    view.findViewById<CheckBox>(R.id.cb_item)!!.apply {
                        id = key
                        if (it.label != null) {
                            text = it.label
                        } else {
                            // When an option has no label, its text falls back to the string form
                            // of its value, which must then be non-null.
                            text = it.value!!.asString
                        }
                        // The initial state is set before the listener is attached, so a
                        // preselected option does not trigger the listener.
                        isChecked = it.select
                        setOnCheckedChangeListener { buttonView, isChecked ->
                            if (isChecked) {
                                // Single choice. Checking a box unchecks the previously chosen
                                // one; that uncheck runs its own listener with false, which clears
                                // its select. The listener runs on a later tap, when the button
                                // visibilities set at the end of setInputView are in place. With
                                // no submit, skip or reset button, one tap sends the answer
                                // immediately.
                                if (lastConversationItemBean!!.form!!.body!!.maxlength != null && lastConversationItemBean!!.form!!.body!!.maxlength == 1) {
                                    // 多选单个
                                    it.select = isChecked
                                    if (mCheckBox != null) {
                                        mCheckBox!!.setChecked(false)
                                        mCheckedOption!!.select = false
                                    }
                                    mCheckBox = this
                                    mCheckedOption = it
                                    if (binding.btnSubmit.visibility == View.GONE
                                            && binding.btnSkip.visibility == View.GONE
                                            && binding.btnReset.visibility == View.GONE) {
                                        sendSelectMsg()
                                    }
                                } else { // 多选多个
                                    // The count excludes the box being checked, because its select
                                    // is set only after the limit passes. Example: with maxlength
                                    // 3 and three already selected, the new box is unchecked and a
                                    // toast shows; with two selected, it becomes the third.
                                    var hasSelect = 0
                                    lastConversationItemBean!!.form!!.body!!.options!!.forEach {
                                        if (it.select) {
                                            hasSelect++
                                        }
                                    }
                                    if (lastConversationItemBean!!.form!!.body!!.maxlength != null && hasSelect >= lastConversationItemBean!!.form!!.body!!.maxlength!!.toInt()) {
                                        setChecked(false)
                                        ToastUtils.getInstance().showShort("最多只能选择" + lastConversationItemBean!!.form!!.body!!.maxlength!! + "项")
                                    } else {
                                        it.select = isChecked
                                    }
                                }
                            } else { // 多选操作不选择时
                                it.select = isChecked
                            }
                        }
                    }

                    binding.llSelect.addView(view)
                }

                // Scrolls the rebuilt option list back to its top.
                binding.slSelect.fullScroll(View.FOCUS_UP)

            }
            "operation" -> {
                // An "operation" form shows no controls or buttons. It only raises the flag that
                // the next onResumeEvent consumes to send the operation answer.
                SharedPreferencesUtils.setBoolean(mContext, "operation", true)
                return
            }
        }

        // All buttons are hidden first, then those the form asks for are shown. The padding view
        // is hidden whenever at least one button appears.
        binding.viewItemLine.visibility = View.GONE
        binding.btnSubmit.visibility = View.GONE
        binding.btnSkip.visibility = View.GONE
        binding.btnReset.visibility = View.GONE

        if (lastConversationItemBean!!.form!!.buttons != null) {
            if (lastConversationItemBean!!.form!!.buttons!!.submit != null && lastConversationItemBean!!.form!!.buttons!!.submit!!.visible == true) {
                binding.peddingView.visibility = View.GONE
                binding.viewItemLine.visibility = View.VISIBLE
                binding.btnSubmit.visibility = View.VISIBLE

                if (lastConversationItemBean!!.form!!.buttons!!.submit!!.label != null) {
                    binding.btnSubmit.text = lastConversationItemBean!!.form!!.buttons!!.submit!!.label
                } else if (lastConversationItemBean!!.form!!.buttons!!.submit!!.value != null) {
                    binding.btnSubmit.text = lastConversationItemBean!!.form!!.buttons!!.submit!!.value
                }
            }

            // When allowSkip is present, it decides alone. Only when it is null does skip.visible
            // decide. Either way, the label comes from the skip object.
            if ((lastConversationItemBean!!.form!!.buttons!!.allowSkip != null && lastConversationItemBean!!.form!!.buttons!!.allowSkip!!)
                    || (lastConversationItemBean!!.form!!.buttons!!.allowSkip == null && lastConversationItemBean!!.form!!.buttons!!.skip != null && lastConversationItemBean!!.form!!.buttons!!.skip!!.visible!!)) {
                binding.peddingView.visibility = View.GONE
                binding.viewItemLine.visibility = View.VISIBLE
                binding.btnSkip.visibility = View.VISIBLE

                if (lastConversationItemBean!!.form!!.buttons!!.skip!!.label != null) {
                    binding.btnSkip.text = lastConversationItemBean!!.form!!.buttons!!.skip!!.label
                } else if (lastConversationItemBean!!.form!!.buttons!!.skip!!.value != null) {
                    binding.btnSkip.text = lastConversationItemBean!!.form!!.buttons!!.skip!!.value
                }
            }

            // Same rule as skip: allowReset decides when present; otherwise reset.visible decides.
            if ((lastConversationItemBean!!.form!!.buttons!!.allowReset != null && lastConversationItemBean!!.form!!.buttons!!.allowReset!!)
                    || (lastConversationItemBean!!.form!!.buttons!!.allowReset == null && lastConversationItemBean!!.form!!.buttons!!.reset != null && lastConversationItemBean!!.form!!.buttons!!.reset!!.visible!!)) {
                binding.peddingView.visibility = View.GONE
                binding.viewItemLine.visibility = View.VISIBLE
                binding.btnReset.visibility = View.VISIBLE

                if (lastConversationItemBean!!.form!!.buttons!!.reset!!.label != null) {
                    binding.btnReset.text = lastConversationItemBean!!.form!!.buttons!!.reset!!.label
                } else if (lastConversationItemBean!!.form!!.buttons!!.reset!!.value != null) {
                    binding.btnReset.text = lastConversationItemBean!!.form!!.buttons!!.reset!!.value
                }
            }
        }

    }

    /**
     * Inserts one row after time milliseconds and then schedules a scroll to the bottom.
     */
    private fun addDelayConversationItemBean(conversationItemBean: ConversationItemBean, time: Long) {
        refreshHandler.postDelayed(Runnable {
            adapter.insert(conversationItemBean);
            scrollToBottomDelayed()
        }, time);
    }

    /**
     * The pending form is recorded immediately, while the panel itself appears only after the
     * delay.
     */
    private fun addDelayInputView(chatItemBean: ChatItemBean, time: Long) {
        lastConversationItemBean = chatItemBean
        refreshHandler.postDelayed(Runnable {
            setInputView(chatItemBean)
        }, time);
    }

    override fun onClickEvent(v: View?) {
        when (v?.id) {
            R.id.tv_select_date -> {
                // The date picker shows only year, month and day columns.
                showSetDateDialog(booleanArrayOf(true, true, true, false, false, false))//年月日时分秒 的显示与否
            }
            R.id.iv_function_list -> {
                startActivity(Intent(mContext, MineActivity::class.java))
            }
            R.id.tv_select_month -> {
                showSetMonthDialog(booleanArrayOf(true, true, false, false, false, false))//年月日时分秒 的显示与否
            }
            R.id.tv_select_time -> {
                selectTimeDialog()
            }
            // Reset clears every option's select flag and rebuilds the panel from the same form,
            // which recreates the checkboxes unchecked.
            R.id.btn_reset -> {
                if (lastConversationItemBean!!.form!!.body!!.options != null) {
                    lastConversationItemBean!!.form!!.body!!.options!!.forEach {
                        it.select = false
                    }
                }
                setInputView(lastConversationItemBean)
            }
            R.id.btn_skip -> {
                // Skip sends the button's label as both value and text, with trigger "skip".
                sendTxtMsg("skip", binding.btnSkip.text.toString(), binding.btnSkip.text.toString())
            }
            R.id.btn_submit -> {// 1、创建数据 2、添加到列表 3、更改状态
                // Nothing is sent when no form is pending.
                if (lastConversationItemBean == null || lastConversationItemBean!!.form == null) return
                when (lastConversationItemBean!!.form!!.type) {
                    "number" -> {
                        // The checks run only when min is set; otherwise the text goes straight to
                        // sendTxtMsg, which drops empty text. BigInteger compares digit strings of
                        // any length exactly. Example: min 18 rejects "17".
                        if (lastConversationItemBean!!.form!!.body!!.min != null) {
                            if (TextUtils.isEmpty(binding.edtInput.text)) {
                                ToastUtils.getInstance().showShort("请输入内容")
                                return
                            }

                            if (lastConversationItemBean!!.form!!.body!!.min != null && BigInteger(binding.edtInput.text!!.toString()) < BigInteger(lastConversationItemBean!!.form!!.body!!.min!!.toString())) {
                                ToastUtils.getInstance().showShort("输入值至少为${lastConversationItemBean!!.form!!.body!!.min}")
                                return
                            }

                            if (lastConversationItemBean!!.form!!.body!!.max != null && BigInteger(binding.edtInput.text!!.toString()) > BigInteger(lastConversationItemBean!!.form!!.body!!.max!!.toString())) {
                                ToastUtils.getInstance().showShort("输入值至大为${lastConversationItemBean!!.form!!.body!!.max}")
                                return
                            }
                        }

                        sendTxtMsg("submit", binding.edtInput.text.toString(), binding.edtInput.text.toString())
                    }
                    "text", "tel" -> {
                        // minlength counts characters. Example: minlength 2 rejects "a", and an
                        // empty field is always rejected when minlength is set.
                        if (lastConversationItemBean!!.form!!.body!!.minlength != null && (TextUtils.isEmpty(binding.edtInput.text) || binding.edtInput.text!!.length < lastConversationItemBean!!.form!!.body!!.minlength!!)) {
                            ToastUtils.getInstance().showShort("输入内容不少于${lastConversationItemBean!!.form!!.body!!.minlength}个字")
                            return
                        }

                        sendTxtMsg("submit", binding.edtInput.text.toString(), binding.edtInput.text.toString())
                    }
                    "select" -> { sendSelectMsg() }

                    "date" -> {
                        // The tag is set by the picker or prefilled from the form's value; null
                        // means no date has been chosen.
                        if (binding.tvSelectDate.getTag() == null) {
                            ToastUtils.getInstance().showShort("请先选择日期")
                            return
                        }
                        sendTxtMsg("submit", binding.tvSelectDate.getTag().toString(), binding.tvSelectDate.getTag().toString())
                    }

                    "time" -> {
                        if (binding.tvSelectTime.getTag() == null) {
                            ToastUtils.getInstance().showShort("请先选择时间")
                            return
                        }
                        sendTxtMsg("submit", binding.tvSelectTime.getTag().toString(), binding.tvSelectTime.getTag().toString())
                    }

                    "month" -> {
                        if (binding.tvSelectMonth.getTag() == null) {
                            ToastUtils.getInstance().showShort("请先选择月份")
                            return
                        }
                        sendTxtMsg("submit", binding.tvSelectMonth.getTag().toString(), binding.tvSelectMonth.getTag().toString())
                    }
                }
            }
        }
    }

    /**
     * Builds the answer from the selected options in list order. In single-choice mode (maxlength
     * at most 1), the first selected option is sent at once with its JsonElement as value.
     * Otherwise labels are joined with jointext, or a newline when jointext is null, and the
     * values are collected into jsonList. Example: A and B selected with jointext ", " give "A, B"
     * with both values in the list.
     */
    private fun sendSelectMsg() {
        var value: String? = null;
        var jsonElement: JsonElement? = null;
        val jsonList: ArrayList<JsonElement> = ArrayList<JsonElement>();
        var selectNum = 0;
        lastConversationItemBean!!.form!!.body!!.options!!.forEach {
            if (it.select) {
                selectNum++;
                jsonElement = it.value;
                var tempValue = it.label;
                if (tempValue == null) {
                    tempValue = it.value!!.asString;
                }
                if (lastConversationItemBean!!.form!!.body!!.maxlength != null && lastConversationItemBean!!.form!!.body!!.maxlength!!.toInt() <= 1) {
                    value = tempValue;
                    // 多选单个
                    if (value != null) sendTxtMsg("submit", jsonElement!!, value!!)
                    // The lambda is inlined, so this return leaves sendSelectMsg and not just this
                    // iteration.
                    return
                }
                if (value != null) { // 如果第二个值以后不为空
                    value = value + (if (lastConversationItemBean!!.form!!.body!!.jointext == null) "\n" else lastConversationItemBean!!.form!!.body!!.jointext) + tempValue;
                    jsonElement?.let { jsonList.add(it) }
                } else {
                    value = tempValue;
                    jsonElement?.let { jsonList.add(it) }
                }
            }
        }

        if (value != null) {
            // Example: minlength 2 with one option selected shows a toast and sends nothing.
            if (lastConversationItemBean!!.form!!.body!!.minlength != null && lastConversationItemBean!!.form!!.body!!.minlength!!.toInt() > selectNum) {
                ToastUtils.getInstance()
                    .showShort("请至少选择${lastConversationItemBean!!.form!!.body!!.minlength!!.toInt()}项")
                return
            }

            binding.setVisibility(View.GONE)
            if (TextUtils.isEmpty(value)) return

            // Mirrors sendTxtMsg, except that the value is the list of selected option values.
            ConversationItemBean().run {
                content = value
                type = "text"
                state = 1
                receive = false
                this.value = jsonList
                trigger = "submit"
                id = lastConversationItemBean?.id
                createTime = DateUtils.getYYYYMMDDHHMMSSToDate(Date())
                if (value != "operation" || !jsonList.equals("operation")) {
                    adapter.insert(this) // 展示内容
                    // The last record receives the answer as its input and updateTime, so cached
                    // history replays this answer on the next start. responseData must be
                    // non-empty here.
                    allChatListBean.responseData!!.last().updateTime = createTime
                    allChatListBean.responseData!!.last().input = InputBean().apply {
                        this.text = this@run.content
                        this.state = this@run.state
                        this.value = this@run.value.toString() // 问题答案
                        this.trigger = this@run.trigger // 回答的类型
                    }
                    SharedPreferencesUtils.setBean(mContext, MESSAGE_LIST_KEY, allChatListBean)
                }
                // The retry path in onEventBus passes true instead of false.
                viewModel.saveConversation(this, false) // 保存
                binding.clBottom.post {
                    scrollToBottomDelayed()
                }
                // The form is no longer pending, and the panel stays hidden until a new record's
                // form shows it.
                lastConversationItemBean = null
                binding.edtInput.setText(null)
                binding.clBottom.visibility = View.GONE
                binding.bottomView.visibility = View.INVISIBLE
            }
        } else {
            ToastUtils.getInstance().showShort("请选择内容")
        }

    }

    /**
     * The 150 ms wait gives newly inserted rows time to lay out before the position check.
     */
    protected fun scrollToBottomDelayed() {
        refreshHandler.postDelayed(Runnable { scrollToBottomKnow() }, 150)
    }

    /**
     * itemCount is the index of the last row. The method scrolls only when that row is not fully
     * visible and either there are more than 11 rows or at least one row is fully visible.
     * Example: with 5 rows and index 2 the last fully visible, it scrolls; with none fully visible
     * (-1) and 8 rows, it does not.
     */
    protected fun scrollToBottomKnow() {
        val layoutManager = binding.rvList.layoutManager as LinearLayoutManager
        val lastCompletelyPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val itemCount = adapter.getItemCount() - 1;
        if (itemCount > lastCompletelyPosition && (itemCount > 10 || lastCompletelyPosition != -1)) {
            val mLinearLayoutManager = binding.rvList.layoutManager as LinearLayoutManager
            // stackFromEnd is switched on once so the list anchors at the bottom. The
            // clear-messages handler switches it off again.
            if (!mLinearLayoutManager.stackFromEnd) {
                mLinearLayoutManager.stackFromEnd = true
                binding.rvList.setLayoutManager(mLinearLayoutManager)
                mLinearLayoutManager.stackFromEnd = true
            }
            mLinearLayoutManager.scrollToPositionWithOffset(itemCount, Integer.MIN_VALUE);
        }
    }

    /**
     * Configures the field for single-line text with a Send key.
     */
    private fun initInputView() {
        binding.edtInput.setInputType(InputType.TYPE_CLASS_TEXT)
        binding.edtInput.setImeOptions(EditorInfo.IME_ACTION_SEND)
        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Send submits the field's text as a "submit" answer, hides the keyboard and consumes the
        // action; other actions fall through to default handling.
        binding.edtInput.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    sendTxtMsg("submit", binding.edtInput.text.toString(), binding.edtInput.text.toString())
                    hideKeyboard(v!!.getWindowToken())
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * Empty text is ignored. The row starts with state 1; the ViewModel's ChatItemBean result sets
     * it to 0, and a returned ConversationItemBean sets it to 2. The id is that of the pending
     * form's record, or null when none is pending.
     */
    private fun sendTxtMsg(trigger: String, value: Any, text: String) {
        if (TextUtils.isEmpty(text)) return;

        ConversationItemBean().run {
            content = text;
            type = "text";
            state = 1;
            receive = false;
            this.value = value;
            this.trigger = trigger;
            id = lastConversationItemBean?.id
            createTime = DateUtils.getYYYYMMDDHHMMSSToDate(Date())

            // The row is skipped only when text and value both equal "operation", as in
            // onResumeEvent's call. Any other answer is shown, stored as the last record's input
            // and persisted.
            if (text != "operation" || value != "operation") {
                adapter.insert(this) // 展示内容
                allChatListBean.responseData!!.last().updateTime = createTime
                allChatListBean.responseData!!.last().input = InputBean().apply {
                    this.text = this@run.content
                    this.state = this@run.state
                    this.value = this@run.value.toString() // 问题答案
                    this.trigger = this@run.trigger // 回答的类型
                }
                SharedPreferencesUtils.setBean(mContext, MESSAGE_LIST_KEY, allChatListBean)
            }
            viewModel.saveConversation(this, false) // 保存
            binding.clBottom.post {
                scrollToBottomDelayed()
            }
            // Clears the pending form and hides the panel until a new form shows it.
            lastConversationItemBean = null
            binding.edtInput.setText(null)
            binding.setVisibility(View.GONE)
            binding.clBottom.visibility = View.GONE
            binding.bottomView.visibility = View.INVISIBLE
        }
    }


    /**
     * Uses the id of the first, oldest row as the cursor for the previous page, or null when the
     * adapter is empty so the first page is requested.
     */
    fun getMessageList() {
        viewModel.findComment(
            if (adapter.getDataList() != null && adapter.getDataList().size > 0) {
                adapter.getDataList()!!.get(0)!!.id
            } else {
                null
            }
        )
    }

    /**
     * Change animations are off so that state updates made through notifyItemChanged redraw the
     * row in place. Subclasses may override this method.
     */
    protected open fun initConversationList() {
        if (binding.rvList.getItemAnimator() != null) {
            ((binding.rvList.getItemAnimator()) as SimpleItemAnimator).setSupportsChangeAnimations(false)
        }
        binding.rvList.setHasFixedSize(true)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
    }

    /**
     * Dispatches on the type of each ViewModel result: a failed answer, a page of records, the
     * next record after a successful answer, or the notification count.
     */
    private fun subscribeToModel() {
        viewModel.liveObservableData.observe(this, Observer {
            when (it) {
                is ConversationItemBean -> {
                    // A failed answer comes back as itself: the newest row gets state 2 (the fail icon).
                    adapter.getDataList().last().state = 2
                    adapter.notifyItemChanged(adapter.getDataList().size - 1);
                    adapter.notifyItemRangeChanged(adapter.getDataList().size - 1, adapter.getDataList().size)
                    scrollToBottomDelayed()
                }
                is ChatListBean -> {
                    // The refresh indicator is stopped for every page result, whether it is empty
                    // or not.
                    binding.ptrFrame.refreshComplete()
                    initRefresh()
                    // Newer records, requested from onResumeEvent, are appended and played with
                    // delays. The panel is hidden until setInputView runs for the newest form.
                    if (it.latest) {
                        if (it.responseData != null && it.responseData!!.size > 0) {
                            binding.bottomView.visibility = View.INVISIBLE
                            binding.setVisibility(View.GONE);
                            allChatListBean.responseData!!.addAll(it.responseData!!)
                            resolveConversationList(getConversationListByChatListBean(it, true, true))
                            SharedPreferencesUtils.setBean(mContext, MESSAGE_LIST_KEY, allChatListBean)
                        }
                    } else {
                        if (it.responseData != null && it.responseData!!.size != 0) {
                            //初次添加数据
                            if (adapter.getDataList().size == 0) {
                                allChatListBean = it
                                resolveConversationList(getConversationListByChatListBean(it, false, true))
                            } else { //继续加载数据
                                // Older page: firstMsgTime is cleared so the page's first record
                                // gets its tip. The records are prepended to both the in-memory
                                // list and the adapter, and the panel is left untouched.
                                firstMsgTime = null
                                allChatListBean.responseData!!.addAll(0, it.responseData!!)
                                val conversationList = getConversationListByChatListBean(it, false, false)
                                adapter.insertFirst(conversationList)
                            }
                            SharedPreferencesUtils.setBean(mContext, MESSAGE_LIST_KEY, allChatListBean)
                        } else {
                            // An empty older page means all history has been loaded.
                            ToastUtils.getInstance().showShort("会话记录已全部加载完毕")
                        }

                    }
                }
                is ChatItemBean -> {
                    // The next record after a successful answer. The answer row and its stored
                    // input are marked state 0, then the record is appended, played with delays
                    // and used for the panel.
                    initRefresh()
                    adapter.getDataList().last().state = 0
                    adapter.notifyItemRangeChanged(adapter.getDataList().size - 1, 1)
                    if (allChatListBean.responseData!!.last().input != null) {
                        allChatListBean.responseData!!.last().input!!.state = 0
                    }
                    val chatListBean = ChatListBean().apply {
                        responseData = ArrayList<ChatItemBean>().apply { add(it) }
                    }
                    allChatListBean.responseData!!.add(it)
                    resolveConversationList(getConversationListByChatListBean(chatListBean, true, true))
                    SharedPreferencesUtils.setBean(mContext, MESSAGE_LIST_KEY, allChatListBean)
                }
                is HttpResponse -> {
                    // The response is read as an int count: above 0 shows the dot; otherwise the
                    // dot is hidden only when there is no pending upgrade info.
                    it.responseData.run {
                        if (this.asInt > 0) {
                            binding.viewUnreadPoint.visibility = View.VISIBLE
                        } else {
                            if (Beta.getAppUpgradeInfo() == null)
                                binding.viewUnreadPoint.visibility = View.GONE
                        }
                    }
                }

            }
        })
    }

    /**
     * Subclasses may override this. A scroll is scheduled only when rows were actually added.
     */
    protected open fun resolveConversationList(data: ArrayList<ConversationItemBean>) {
        adapter.insert(data)
        if (!data.isEmpty())
            scrollToBottomDelayed()
    }

    /**
     * Delegates to NetConfig to turn a relative path into a full file URL.
     */
    private fun getFileUrlByPath(path: String): String {
        return NetConfig.getInstance().getFullFileUrl(path)
    }

    /**
     * Returns true when the focused view is an EditText and the touch falls outside its bounds.
     * The activity receives window coordinates, which is why getLocationInWindow is used; the
     * strict comparisons count the border as outside. Example: a field spanning y 1500..1620 gives
     * true for a touch at y 1400.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && (v is EditText)) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Does nothing when there is no window token.
     */
    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Checks only ACTION_DOWN, and always passes the event on, so hiding the keyboard never
     * swallows the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus;
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Stops any playing video when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * The video player gets the back press first and consumes it when it handles it.
     */
    override fun onBackPressed() {
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed()
    }

    //时间选择
    private fun selectTimeDialog() {
        // The range is today from 00:00 to 23:59. The form's value, max and min are time strings
        // appended to today's date before parsing; for example, a max of 18:30 becomes today at
        // 18:30.
        val startDate = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0) }
        val endDate = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59) }
        var selectedDate: Calendar? = null
        if (lastConversationItemBean!!.form!!.body != null) {
            if (lastConversationItemBean!!.form!!.body!!.value != null) {
                selectedDate = Calendar.getInstance()
                val selectDate = DateUtils.parseYYYYMMDDHHMMToDate(DateUtils.getTime(Date(), "yyyy-MM-dd ") + lastConversationItemBean!!.form!!.body!!.value)
                selectedDate.setTime(selectDate)
            }

            if (lastConversationItemBean!!.form!!.body!!.max != null) {
                val max = DateUtils.getTime(Date(), "yyyy-MM-dd ") + lastConversationItemBean!!.form!!.body!!.max
                endDate.setTime(DateUtils.parseYYYYMMDDHHMMToDate(max))
            }
            if (lastConversationItemBean!!.form!!.body!!.min != null) {
                val min = DateUtils.getTime(Date(), "yyyy-MM-dd ") + lastConversationItemBean!!.form!!.body!!.min
                startDate.setTime(DateUtils.parseYYYYMMDDHHMMToDate(min))
            }
        }
        //时间选择器
        val timePicker = TimePickerBuilder(this, OnTimeSelectListener { date, view ->
                    val selectedTime = formatTime.format(date)
                    // The text shows the choice, and the tag holds the "HH:mm" string that submit
                    // sends.
                    binding.tvSelectTime.setText("请选择时间：" + selectedTime)
                    binding.tvSelectTime.setTag(selectedTime)

                })
                .setCancelText("取消").setSubmitText("确定")
                .setType(booleanArrayOf(false, false, false, true, true, false))
                .setTitleText(getString(R.string.select_date))
                .setOutSideCancelable(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
        // Cancel only closes the picker and leaves any earlier tag in place.
        timePicker.setCancelOnClickListener(
                //取消按钮
                View.OnClickListener { }
        )
        timePicker.show()
    }

    /**
     * The form's value, max and min are day strings. Months are reduced by 1 because Calendar
     * months start at 0, so month "03" becomes index 2. The bounds stay null when the form gives
     * no min or max.
     */
    private fun showSetDateDialog(booleanArray: BooleanArray) {
        val selectedDate = Calendar.getInstance()
        var startDate: Calendar? = null
        var endDate: Calendar? = null

        if (lastConversationItemBean!!.form!!.body != null) {
            if (lastConversationItemBean!!.form!!.body!!.value != null) {
                val date = DateUtils.parseYYYYMMDDToDate(lastConversationItemBean!!.form!!.body!!.value)
                selectedDate.set(DateUtils.getYear(date).toInt(), DateUtils.getMonth(date).toInt() - 1, DateUtils.getDay(date).toInt())
            }

            if (lastConversationItemBean!!.form!!.body!!.max != null) {
                val date = DateUtils.parseYYYYMMDDToDate(lastConversationItemBean!!.form!!.body!!.max)
                endDate = Calendar.getInstance()
                endDate!!.set(DateUtils.getYear(date).toInt(), DateUtils.getMonth(date).toInt() - 1, DateUtils.getDay(date).toInt())
            }

            if (lastConversationItemBean!!.form!!.body!!.min != null) {
                val date = DateUtils.parseYYYYMMDDToDate(lastConversationItemBean!!.form!!.body!!.min)
                startDate = Calendar.getInstance()
                startDate!!.set(DateUtils.getYear(date).toInt(), DateUtils.getMonth(date).toInt() - 1, DateUtils.getDay(date).toInt())
            }
        }

        val picker = TimePickerBuilder(this, OnTimeSelectListener { date, view ->
                    val selected = formatDate.format(date)
                    binding.tvSelectDate.setText("请选择日期：" + selected)
                    binding.tvSelectDate.setTag(selected)
                })
                .setCancelText("取消").setSubmitText("确定")
                .setType(booleanArray)
                .setTitleText(getString(R.string.select_date))
                .setOutSideCancelable(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build()

        picker.setCancelOnClickListener(
                //取消按钮
                View.OnClickListener { }
        )
        picker.show()
    }

    /**
     * Month strings are parsed the same way, and the bounds are pinned to day 1 of their month.
     * The tag holds the "yyyy-MM" choice that submit sends.
     */
    private fun showSetMonthDialog(booleanArray: BooleanArray) {
        val selectedDate = Calendar.getInstance()
        var startDate: Calendar? = null
        var endDate: Calendar? = null

        if (lastConversationItemBean!!.form!!.body != null) {
            if (lastConversationItemBean!!.form!!.body!!.value != null) {
                val date = DateUtils.parseYYYYMM(lastConversationItemBean!!.form!!.body!!.value)
                selectedDate.set(DateUtils.getYear(date).toInt(), DateUtils.getMonth(date).toInt() - 1, DateUtils.getDay(date).toInt())
            }

            if (lastConversationItemBean!!.form!!.body!!.max != null) {
                val date = DateUtils.parseYYYYMM(lastConversationItemBean!!.form!!.body!!.max)
                endDate = Calendar.getInstance()
                endDate!!.set(DateUtils.getYear(date).toInt(), DateUtils.getMonth(date).toInt() - 1, 1)
            }

            if (lastConversationItemBean!!.form!!.body!!.min != null) {
                val date = DateUtils.parseYYYYMM(lastConversationItemBean!!.form!!.body!!.min)
                startDate = Calendar.getInstance()
                startDate!!.set(DateUtils.getYear(date).toInt(), DateUtils.getMonth(date).toInt() - 1, 1)
            }
        }

        val picker = TimePickerBuilder(this, OnTimeSelectListener { date, view ->
                    val selected = formatMonth.format(date)
                    binding.tvSelectMonth.setText("请选择月份：" + selected)
                    binding.tvSelectMonth.setTag(selected)
                })
                .setCancelText("取消").setSubmitText("确定")
                .setType(booleanArray)
                .setTitleText(getString(R.string.select_date))
                .setOutSideCancelable(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
        picker.setCancelOnClickListener(
                //取消按钮
                View.OnClickListener { }
        )
        picker.show()
    }

    /**
     * Pairs with the registration in init.
     */
    override fun onDestroyEvent() {
        super.onDestroyEvent()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Retries the newest row: it is marked pending (state 1) and sent again, with true instead of
     * the false used for first sends.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEventBus(conversationItemBean: ConversationItemBean) {
        adapter.getDataList().last().state = 1
        adapter.notifyItemChanged(adapter.getDataList().size - 1);
        viewModel.saveConversation(conversationItemBean, true)
    }

    /**
     * On logout, clears the login state and the cached history, opens login and finishes every
     * activity in the stack.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    open fun onEventBus(loginoutBean: LoginoutBean?) {
        UserInfo.setLoginOut(this);
        SharedPreferencesUtils.removeData(mContext, MESSAGE_LIST_KEY)
        startActivity(Intent(mContext, LoginActivity::class.java))
        ActivityStackManager.getManager().finishAllActivity();
    }

    /**
     * Resets the screen to an empty conversation. allChatListBean is not cleared here; the reload
     * replaces it because the adapter is empty, which routes the response to the first-page
     * branch.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    open fun onEventBus(clearMsgBean: ClearMsgBean) {
        SharedPreferencesUtils.setBoolean(mContext, "operation", false)
        adapter.clear()
        lastConversationItemBean = null
        lastMsgTime = null
        binding.setVisibility(View.GONE)
        val lm = binding.rvList.layoutManager as LinearLayoutManager
        // stackFromEnd is switched off so the reloaded list starts from the top until
        // scrollToBottomKnow turns it on again.
        lm.stackFromEnd = false
        binding.rvList.setLayoutManager(lm)
        lm.stackFromEnd = false
        SharedPreferencesUtils.setString(mContext, "lastMsgTime", "")
        getMessageList()
    }
}
