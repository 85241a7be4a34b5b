package com.wm.mxm.mine

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.base.appfragment.thirdcode.http.retrofit.HttpResponse
import com.tp.common.base.ARouterPath
import com.tp.common.base.BaseActivity
import com.wm.mxm.R
import com.wm.mxm.chat.viewmodel.ConversationViewModel
import com.wm.mxm.databinding.ActivityMineBinding
import com.wm.mxm.mine.notification.NotificationListActivity
import com.wm.mxm.mine.perceivingdiary.PerceivingDiaryListActivity
import com.wm.mxm.mine.setting.SettingActivity

/**
 * 我的: links to settings, notifications (with the unread dot of GET notification/unread_count),
 * the perceiving diary, meditation and specialists. The screens that read "backTipsStr" show this
 * screen's title on their back view.
 */
class MineActivity : BaseActivity() {
    private lateinit var binding: ActivityMineBinding

    /** Only its unread count request is used here. */
    private val viewModel: ConversationViewModel by lazy {
        ViewModelProviders.of(this).get(ConversationViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.activity_mine

    override fun init(viewDataBinding: ViewDataBinding?) {
        binding = viewDataBinding as ActivityMineBinding
        setTitle(TITLE)
        viewModel.liveObservableData.observe(this, Observer {
            if (it is HttpResponse) {
                binding.viewUnreadPoint.visibility = if (it.responseData.asInt > 0) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onResumeEvent() {
        super.onResumeEvent()
        // Asked on every resume, so the dot follows notices read in NotificationListActivity.
        viewModel.getNotificationCount()
    }

    override fun onClickEvent(v: View?) {
        when (v!!.id) {
            R.id.tv_setting -> startActivity(Intent(mContext, SettingActivity::class.java))
            R.id.ll_notification -> startActivity(Intent(mContext, NotificationListActivity::class.java)
                .putExtra("backTipsStr", TITLE))
            R.id.tv_perceiving_diary -> startActivity(Intent(mContext, PerceivingDiaryListActivity::class.java)
                .putExtra("backTipsStr", TITLE))
            R.id.tv_meditation -> ARouter.getInstance().build(ARouterPath.MeditationMainActivity)
                .withString("backTipsStr", TITLE).navigation()
            R.id.tv_speci_list -> ARouter.getInstance().build(ARouterPath.SpeciListActivity)
                .withString("backTipsStr", TITLE).navigation()
        }
    }

    companion object {
        private const val TITLE = "我的"
    }
}
