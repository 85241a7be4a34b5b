/*
 * Shows one diary entry as a form with five text fields and two checkbox groups, six "maked" boxes
 * and thirteen "response" boxes, and saves it through PerceivingDiaryDetailsViewModel. init
 * injects the intent extras, may ask the view model to fetch an existing entry, and fills the
 * form. Results come back through one LiveData observer, which either fills the form or confirms a
 * save. After each fill or save, a snapshot is stored in detailsBean. While the activity is
 * resumed, a task runs every 800 ms and compares that snapshot with the live form to decide
 * whether the save action is shown.
 */
package com.wm.mxm.mine.perceivingdiary.perceivingdiarydetails

import android.os.Handler
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.base.appfragment.utils.DateUtils
import com.base.appfragment.utils.JsonUtils
import com.base.appfragment.utils.Logger
import com.base.appfragment.utils.ToastUtils
import com.tp.common.base.BaseActivity
import com.tp.common.base.bean.BaseBean
import com.wm.mxm.R
import com.wm.mxm.databinding.ActivityPerceivingDiaryDetailsBinding
import com.wm.mxm.mine.perceivingdiary.PerceivingDiaryItemBean
import java.util.Date

class PerceivingDiaryDetailsActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_perceiving_diary_details
    }

    /**
     * Assigned in init from the binding passed in. Any access before init throws.
     */
    protected lateinit var binding: ActivityPerceivingDiaryDetailsBinding
    /**
     * Created on first use and scoped to this activity through ViewModelProviders.
     */
    protected val viewModel: PerceivingDiaryDetailsViewModel by lazy { ViewModelProviders.of(this).get(PerceivingDiaryDetailsViewModel::class.java) }

    // Filled from the intent extras by ARouter.getInstance().inject(this)
    @JvmField
    var perceivingDiaryItemBean: PerceivingDiaryItemBean? = null

    /**
     * When action is "new", this id is sent with the first save. Otherwise it names an entry to
     * fetch.
     */
    @JvmField
    var id: String? = null

    @JvmField
    var action: String? = null

    /**
     * Text for the back control; init falls back to a fixed label when this is null.
     */
    @JvmField
    var backTipsStr: String? = null

    /**
     * The order of steps matters. Injection must run before id, action and backTipsStr are read.
     * The binding must be set before the form is filled or read. detailsBean is taken last, so the
     * baseline matches the filled form.
     */
    override fun init(viewDataBinding: ViewDataBinding?) {
        ARouter.getInstance().inject(this)

        binding = viewDataBinding as ActivityPerceivingDiaryDetailsBinding

        binding.setFocusable(true)

        setTitle(DateUtils.getYYYYMMDDToDate1(Date()))

        subscribeToModel()

        // Existing entries are fetched only when action is not "new". The result arrives in the
        // observer as a PerceivingDiaryItemBean.
        if (id != null && action != "new") {
            viewModel.getPerceivingDiaryDetails(id!!)
        }
        if (backTipsStr != null) {
            setBackTips(backTipsStr!!)
        } else {
            setBackTips("日记列表")
        }

        setPerceivingDiaryView()

        // refreshTask reads this field, so it must be assigned before that task first runs.
        detailsBean = getDetailsBean()
    }

    /**
     * Only non-null text values are written, so a null field leaves whatever the edit text already
     * holds. This requires the bean's content to be non-null whenever the bean is set. Checkboxes
     * are only ever checked here, never unchecked.
     */
    private fun setPerceivingDiaryView() {
        if (perceivingDiaryItemBean != null) {
            val perceivingDiaryDetailsBean = perceivingDiaryItemBean!!.content!!

            if (perceivingDiaryDetailsBean.matter != null) {
                binding.etMatter.setText(perceivingDiaryDetailsBean.matter)
            }
            if (perceivingDiaryDetailsBean.thought != null) {
                binding.etThought.setText(perceivingDiaryDetailsBean.thought)
            }
            if (perceivingDiaryDetailsBean.behavior != null) {
                binding.etBehavior.setText(perceivingDiaryDetailsBean.behavior)
            }
            if (perceivingDiaryDetailsBean.newIdea != null) {
                binding.etNewIdea.setText(perceivingDiaryDetailsBean.newIdea)
            }
            if (perceivingDiaryDetailsBean.newResult != null) {
                binding.etNewResult.setText(perceivingDiaryDetailsBean.newResult)
            }

            // A box is checked when its label text appears in the stored list. For example, if the
            // list holds a value equal to cbMaked3's label, only cbMaked3 is checked. Renaming a
            // label stops stored entries from matching it.
            if (perceivingDiaryDetailsBean.maked != null) {
                if (perceivingDiaryDetailsBean.maked.contains(binding.cbMaked1.text)) {
                    binding.cbMaked1.isChecked = true
                }
                if (perceivingDiaryDetailsBean.maked.contains(binding.cbMaked2.text)) {
                    binding.cbMaked2.isChecked = true
                }
                if (perceivingDiaryDetailsBean.maked.contains(binding.cbMaked3.text)) {
                    binding.cbMaked3.isChecked = true
                }
                if (perceivingDiaryDetailsBean.maked.contains(binding.cbMaked4.text)) {
                    binding.cbMaked4.isChecked = true
                }
                if (perceivingDiaryDetailsBean.maked.contains(binding.cbMaked5.text)) {
                    binding.cbMaked5.isChecked = true
                }
                if (perceivingDiaryDetailsBean.maked.contains(binding.cbMaked6.text)) {
                    binding.cbMaked6.isChecked = true
                }
            }

            if (perceivingDiaryDetailsBean.response != null) {
                if (perceivingDiaryDetailsBean.response.contains(binding.cbResponse1.text)) {
                    binding.cbResponse1.isChecked = true
                }
                if (perceivingDiaryDetailsBean.response.contains(binding.cbResponse2.text)) {
                    binding.cbResponse2.isChecked = true
                }
                if (perceivingDiaryDetailsBean.response.contains(binding.cbResponse3.text)) {
                    binding.cbResponse3.isChecked = true
                }
                if (perceivingDiaryDetailsBean.response.contains(binding.cbResponse4.text)) {
                    binding.cbResponse4.isChecked = true
                }
                if (perceivingDiaryDetailsBean.response.contains(binding.cbResponse5.text)) {
                    binding.cbResponse5.isChecked = true
                }
                if (perceivingDiaryDetailsBean.response.contains(binding.cbResponse6.text)) {
                    binding.cbResponse6.isChecked = true
                }
                if (perceivingDiaryDetailsBean.response.contains(binding.cbResponse7.text)) {
                    binding.cbResponse7.isChecked = true
                }
                if (perceivingDiaryDetailsBean.response.contains(binding.cbResponse8.text)) {
                    binding.cbResponse8.isChecked = true
                }
                if (perceivingDiaryDetailsBean.response.contains(binding.cbResponse9.text)) {
                    binding.cbResponse9.isChecked = true
                }
                if (perceivingDiaryDetailsBean.response.contains(binding.cbResponse10.text)) {
                    binding.cbResponse10.isChecked = true
                }
                if (perceivingDiaryDetailsBean.response.contains(binding.cbResponse11.text)) {
                    binding.cbResponse11.isChecked = true
                }
                if (perceivingDiaryDetailsBean.response.contains(binding.cbResponse12.text)) {
                    binding.cbResponse12.isChecked = true
                }
                if (perceivingDiaryDetailsBean.response.contains(binding.cbResponse13.text)) {
                    binding.cbResponse13.isChecked = true
                }
            }
        }
    }

    /**
     * The observer receives two kinds of value. A BaseBean is a save result. A
     * PerceivingDiaryItemBean is a fetched entry. Any other value is ignored.
     */
    private fun subscribeToModel() {
        viewModel.liveObservableData.observe(this, Observer<Any> { objectBaseBean ->
            if (objectBaseBean is BaseBean) {
                ToastUtils.getInstance().showShort("保存成功")
                // Keeping the created entry makes the next save take the update (put) path.
                if (objectBaseBean is PerceivingDiaryDetailsViewModel.SavedBean && objectBaseBean.id != null) {
                    perceivingDiaryItemBean = PerceivingDiaryItemBean().apply { id = objectBaseBean.id!!; type = "default"; content = getDetailsBean() }
                }

                // Resetting the baseline and clearing the right title hides the save action at
                // once, without waiting for the next refreshTask run.
                detailsBean = getDetailsBean()
                setRightTitle("")
                binding.setFocusable(true)
                // The container is made focusable so focus cleared from the edit texts has
                // somewhere to go.
                binding.llView.isFocusable = true
                binding.llView.isFocusableInTouchMode = true
                binding.etThought.clearFocus()
                binding.etNewResult.clearFocus()
                binding.etNewIdea.clearFocus()
                binding.etBehavior.clearFocus()
                binding.etMatter.clearFocus()
            } else if (objectBaseBean is PerceivingDiaryItemBean) {
                // Keeping the fetched bean routes the next save through the update call.
                perceivingDiaryItemBean = objectBaseBean
                setPerceivingDiaryView()

                // The baseline is taken after the form is filled, so a freshly loaded entry does
                // not show the save action.
                detailsBean = getDetailsBean()
            }
        })
    }

    /**
     * Snapshot of the form at its last load or save. refreshTask compares the live form against
     * it.
     */
    private lateinit var detailsBean: PerceivingDiaryDetailsBean

    override fun onClickEvent(v: View?) {
        when (v!!.id) {
            // The save path depends on state. If a bean exists, the entry is updated. If there is
            // no bean but id is set and action is "new", it is posted with that id. Otherwise it
            // is posted without one. For example, a screen opened with action "new" and id "7"
            // first posts with "7". Once a SavedBean carrying an id arrives, a bean exists, so the
            // next save takes the update path.
            R.id.tv_title_right_tips -> {
                val currentViewDetaiBean = getDetailsBean()
                if (perceivingDiaryItemBean != null) {
                    viewModel.putPerceivingDiaryDetailsList(currentViewDetaiBean, perceivingDiaryItemBean!!)
                } else if (id != null && action == "new") {
                    viewModel.postPerceivingDiaryDetailsId(currentViewDetaiBean, id!!)
                } else {
                    viewModel.postPerceivingDiaryDetails(currentViewDetaiBean)
                }
            }
        }
    }

    /**
     * Builds a fresh snapshot from the current widgets on each call. Text fields become strings,
     * empty when blank. Checked labels are appended in box order: with boxes 2 and 5 checked,
     * maked holds label 2 and then label 5.
     */
    private fun getDetailsBean(): PerceivingDiaryDetailsBean {
        val currentViewDetailsBean = PerceivingDiaryDetailsBean()
        currentViewDetailsBean.matter = binding.etMatter.text.toString()
        currentViewDetailsBean.behavior = binding.etBehavior.text.toString()
        currentViewDetailsBean.thought = binding.etThought.text.toString()
        currentViewDetailsBean.newIdea = binding.etNewIdea.text.toString()
        currentViewDetailsBean.newResult = binding.etNewResult.text.toString()

        if (binding.cbMaked1.isChecked) {
            currentViewDetailsBean.maked.add(binding.cbMaked1.text.toString())
        }
        if (binding.cbMaked2.isChecked) {
            currentViewDetailsBean.maked.add(binding.cbMaked2.text.toString())
        }
        if (binding.cbMaked3.isChecked) {
            currentViewDetailsBean.maked.add(binding.cbMaked3.text.toString())
        }
        if (binding.cbMaked4.isChecked) {
            currentViewDetailsBean.maked.add(binding.cbMaked4.text.toString())
        }
        if (binding.cbMaked5.isChecked) {
            currentViewDetailsBean.maked.add(binding.cbMaked5.text.toString())
        }
        if (binding.cbMaked6.isChecked) {
            currentViewDetailsBean.maked.add(binding.cbMaked6.text.toString())
        }

        if (binding.cbResponse1.isChecked) {
            currentViewDetailsBean.response.add(binding.cbResponse1.text.toString())
        }
        if (binding.cbResponse2.isChecked) {
            currentViewDetailsBean.response.add(binding.cbResponse2.text.toString())
        }
        if (binding.cbResponse3.isChecked) {
            currentViewDetailsBean.response.add(binding.cbResponse3.text.toString())
        }
        if (binding.cbResponse4.isChecked) {
            currentViewDetailsBean.response.add(binding.cbResponse4.text.toString())
        }
        if (binding.cbResponse5.isChecked) {
            currentViewDetailsBean.response.add(binding.cbResponse5.text.toString())
        }
        if (binding.cbResponse6.isChecked) {
            currentViewDetailsBean.response.add(binding.cbResponse6.text.toString())
        }
        if (binding.cbResponse7.isChecked) {
            currentViewDetailsBean.response.add(binding.cbResponse7.text.toString())
        }
        if (binding.cbResponse8.isChecked) {
            currentViewDetailsBean.response.add(binding.cbResponse8.text.toString())
        }
        if (binding.cbResponse9.isChecked) {
            currentViewDetailsBean.response.add(binding.cbResponse9.text.toString())
        }
        if (binding.cbResponse10.isChecked) {
            currentViewDetailsBean.response.add(binding.cbResponse10.text.toString())
        }
        if (binding.cbResponse11.isChecked) {
            currentViewDetailsBean.response.add(binding.cbResponse11.text.toString())
        }
        if (binding.cbResponse12.isChecked) {
            currentViewDetailsBean.response.add(binding.cbResponse12.text.toString())
        }
        if (binding.cbResponse13.isChecked) {
            currentViewDetailsBean.response.add(binding.cbResponse13.text.toString())
        }
        return currentViewDetailsBean
    }

    /**
     * Created with the no-argument constructor, so its tasks run on the thread that constructed
     * the activity.
     */
    protected val refreshHandler = Handler()
    /**
     * 1000 × 0.8 = 800 ms between checks.
     */
    val REFRESH_MILLIS = (1000 * 0.8).toLong()
    override fun onResumeEvent() {
        super.onResumeEvent()
        // Starts the polling loop. refreshTask reposts itself on every run.
        refreshHandler.postDelayed(refreshTask, REFRESH_MILLIS)
    }

    override fun onPauseEvent() {
        super.onPauseEvent()
        // Stops the loop so no check runs while the activity is paused.
        refreshHandler.removeCallbacks(refreshTask)
    }

    // Shows the "done" action only while the form differs from the last saved state
    protected val refreshTask: Runnable = object : Runnable {
        override fun run() {
            // The snapshots are compared by their Gson JSON rather than object equality, so any
            // field or checkbox difference counts. For example, typing one letter into etMatter
            // makes the JSON differ and shows the save action. Deleting the letter hides it again
            // within about 800 ms.
            if (JsonUtils.gson.toJson(detailsBean).equals(JsonUtils.gson.toJson(getDetailsBean()))) {
                setRightTitle("")
            } else {
                setRightTitle("完成")
            }
            Logger.getInstance().d("setRightTitle")
            // Reposting keeps the loop alive until onPauseEvent removes it.
            refreshHandler.postDelayed(this, REFRESH_MILLIS)
        }
    }
}
