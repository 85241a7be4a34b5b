/*
 * Edits one child's birthday and sex, either a new record or one passed in the launching intent
 * under "childBean", and shows how that record is saved or deleted. init binds the layout, fills
 * the form from that bean and starts observing ChildViewModel. The save button checks the form,
 * copies it into childBean, then calls addChild or updateChild; the title's right action asks
 * before calling delChild. When the view model reports success, the observer posts childBean on
 * the default EventBus and closes the screen.
 */
package com.wm.mxm.mine.userdata.child

import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.base.appfragment.utils.DateUtils
import com.base.appfragment.utils.ToastUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.tp.common.base.BaseActivity
import com.tp.common.base.bean.BaseBean
import com.tp.common.base.bean.ChildBean
import com.tp.common.data.UserInfo
import com.wm.mxm.R
import com.wm.mxm.databinding.ActivityChildBinding
import de.greenrobot.event.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The click handler, date picker and observer all read and write the childBean field; it is null
 * until an intent bean is loaded or save is pressed.
 */
class ChildActivity : BaseActivity() {
    private lateinit var binding: ActivityChildBinding
    var childBean: ChildBean? = null
    /**
     * Pattern for the birthday text, e.g. 2015-03-08.
     */
    var formatDate = SimpleDateFormat("yyyy-MM-dd")
    override fun onClickEvent(v: View?) {
        when (v!!.id) {
            R.id.tv_title_right_tips -> {
                showSureCancelDialog("是否删除？", "") {
                    // Needs a bean with an id, since delChild builds the delete path from it; an
                    // intent bean supplies one.
                    viewModel.delChild(childBean!!)
                }
            }
            R.id.btn_save -> {
                //保存
                if (childBean == null) {
                    // A new form starts with no id, which later sends the save down the add
                    // branch.
                    childBean = ChildBean()
                }
                // Checks run in order and stop at the first missing field, so the bean is not
                // changed before both pass.
                if (TextUtils.isEmpty(binding.tvBirthday.text.toString())) {
                    ToastUtils.getInstance().showShort("请选择孩子出生日期")
                    return
                }
                if (!binding.sex1.isChecked && !binding.sex2.isChecked) {
                    ToastUtils.getInstance().showShort("请选择孩子性别")
                    return
                }
                childBean!!.birthday = binding.tvBirthday.text.toString()
                if (binding.sex1.isChecked) {
                    childBean!!.sex = 1
                } else {
                    childBean!!.sex = 2
                }
                // A bean from the intent keeps its id and is updated; a bean created here has none
                // and is added.
                if (childBean != null && childBean!!.id != null) {
                    viewModel.updateChild(childBean!!)
                } else {
                    viewModel.addChild(childBean!!)
                }
            }
            R.id.tv_birthday -> {
                //选择出生日期
                showSetDateDialog(booleanArrayOf(true, true, true, false, false, false))
            }
        }
    }

    private fun showSetDateDialog(booleanArray: BooleanArray) {
        var startDate: Calendar? = null
        // Today is the latest date the picker allows; the range has no lower bound because
        // startDate stays null.
        val endDate = Calendar.getInstance()
        val selectCal = Calendar.getInstance()
        // The picker opens on the child's birthday when editing, else on the user bean's birthday
        // if set, otherwise on today.
        val birthday = childBean?.birthday ?: UserInfo.getUserBean().birthday
        if (birthday != null) {
            val dd = DateUtils.parseYYYYMMDDToDate(
                birthday
            )
            selectCal.setTime(dd)
        }
        //时间选择器
        val pvTime = TimePickerBuilder(
            this
        ) { date, v ->
            binding.tvBirthday.text = formatDate?.format(date)
        }.setCancelText("取消").setSubmitText("确定").setType(booleanArray)
            .setTitleText(this.getString(R.string.select_date))
            .setOutSideCancelable(true)
            .setDate(selectCal)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .isDialog(false)
            .build()
        // A picked date is written to tvBirthday as text, which save later reads.
        pvTime.show()
    }

    /**
     * Built on first use, which happens when init calls subscribeToModel.
     */
    protected val viewModel: ChildViewModel by lazy {
        ViewModelProviders.of(this).get(ChildViewModel::class.java)
    }

    override fun init(viewDataBinding: ViewDataBinding?) {
        ARouter.getInstance().inject(this)
        binding = viewDataBinding as ActivityChildBinding
        if (UserInfo.getUserBean().children != null) {
            // The label is the character at the index equal to the number of children, e.g. 2
            // children gives "三孩".
            binding.tvChildNum.text =
                "一二三四五六七八九十".get(UserInfo.getUserBean().children.size).toString() + "孩"
        }
        // An intent bean means edit mode: its values fill the form and its dn replaces the label
        // set above.
        if (intent.getSerializableExtra("childBean") != null) {
            childBean = intent.getSerializableExtra("childBean") as ChildBean
            if (childBean != null) {
                binding.childrenBean = childBean
                binding.tvChildNum.setText(childBean!!.dn)
                setRightTitle("删除")
            }
        }
        setTitle("孩子信息")
        subscribeToModel()
    }

    /**
     * 观察数据 请求完成 数据刷新
     */
    private fun subscribeToModel() {
        // Add and update success deliver a ChildBean, delete success a BaseBean; any other value
        // leaves the screen open.
        viewModel.liveObservableData.observe(this, Observer {
            when (it) {
                is ChildBean -> {
                    ToastUtils.getInstance().showShort("保存成功")
                    EventBus.getDefault().post(childBean)
                    finish()
                }
                is BaseBean -> {
                    ToastUtils.getInstance().showShort("删除成功")
                    EventBus.getDefault().post(childBean)
                    finish()
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_child
    }
}
