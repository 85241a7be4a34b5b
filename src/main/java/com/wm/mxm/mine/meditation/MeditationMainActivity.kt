package com.wm.mxm.mine.meditation

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.base.appfragment.thirdcode.glide.LoadImageUtils
import com.tp.common.base.ARouterPath
import com.tp.common.base.BaseActivity
import com.wm.mxm.R
import com.wm.mxm.chat.bean.PlayRecordBean
import com.wm.mxm.databinding.ActivityMeditationMainBinding
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

/**
 * Meditation home: the introduction (descriptionBean) and the preferred track with a player bar;
 * "全部音频" opens MeditationListActivity with the list and the current track.
 */
class MeditationMainActivity : BaseActivity() {

    private lateinit var binding: ActivityMeditationMainBinding

    private val viewModel by lazy { ViewModelProviders.of(this).get(MeditationViewModel::class.java) }

    private var meditationListBean: MeditationListBean? = null

    /** The preferred track, then the one last picked on the list screen. */
    private var meditationItemBean: MeditationItemBean? = null

    override fun getLayoutId(): Int = R.layout.activity_meditation_main

    override fun init(viewDataBinding: ViewDataBinding?) {
        binding = viewDataBinding as ActivityMeditationMainBinding
        setTitle("冥想")
        intent.getStringExtra("backTipsStr")?.let { setBackTips(it) }
        EventBus.getDefault().register(this)

        viewModel.liveObservableData.observe(this, Observer {
            when (it) {
                is DescriptionBean -> binding.descriptionBean = it
                is MeditationListBean -> {
                    meditationListBean = it
                    it.responseData?.firstOrNull { item -> item.preferred }?.let { item -> showItem(item) }
                }
            }
        })
        viewModel.getMeditationDescription()
        viewModel.getMeditationList()
    }

    override fun onClickEvent(v: View?) {
        when (v?.id) {
            R.id.iv_play -> meditationItemBean?.let {
                // As on the list screen: a press while playing asks the player to stop.
                it.isPlaying = !it.isPlaying
                postPlay(it, !it.isPlaying, false)
                EventBus.getDefault().post(it)
            }
            R.id.tv_more -> ARouter.getInstance().build(ARouterPath.MeditationListActivity)
                .withObject("meditationListBean", meditationListBean)
                .withObject("meditationItemBean", meditationItemBean)
                .withString("backTipsStr", "冥想")
                .navigation(this)
        }
    }

    /** Back from the list a track may still play: its time, bar and icon move to this screen. */
    override fun onResumeEvent() {
        meditationItemBean?.takeIf { it.isPlaying }?.let { postPlay(it, false, true) }
    }

    /**
     * A track picked on the list screen, or the one AppApplication posts again with isPlaying
     * false when its play ends.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEventBus(bean: MeditationItemBean) {
        meditationListBean?.responseData?.forEach { it.preferred = it.id == bean.id }
        showItem(bean)
    }

    override fun onDestroyEvent() {
        EventBus.getDefault().unregister(this)
    }

    private fun showItem(item: MeditationItemBean) {
        meditationItemBean = item
        binding.tvItemTitle.text = item.title
        LoadImageUtils.loadImage(binding.ivItemCover, item.cover, AppCompatResources.getDrawable(this, R.drawable.ic_tupian))
        binding.ivPlay.setImageResource(if (item.isPlaying) R.drawable.voice_stop else R.drawable.voice_play)
    }

    /** Hands the track and this screen's player views to the shared player in AppApplication. */
    private fun postPlay(item: MeditationItemBean, makeStop: Boolean, setView: Boolean) {
        EventBus.getDefault().post(PlayRecordBean().apply {
            isMakeStop = makeStop
            isSetView = setView
            id = item.id.toString()
            voiceUrl = item.voice.toString()
            tvRecordTime = binding.tvRecordTime
            seekBar = binding.seekBar
            ivRecord = binding.ivPlay
            duration = item.duration
            repeats = item.repeats
        })
    }
}
