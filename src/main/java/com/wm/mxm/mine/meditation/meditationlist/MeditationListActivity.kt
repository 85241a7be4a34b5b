/*
 * A screen that shows meditation items in a grid, plays the chosen one and keeps its play state in
 * step. init injects the Intent extras (list, current item, back tips) and fills the grid from the
 * passed list. If the current item is already playing, it posts a PlayRecordBean carrying this
 * screen's time label, seek bar and play button. Pull-to-refresh asks the view model for the list,
 * and subscribeToModel replaces the grid when it arrives. Tapping an item or the play button
 * changes the current item and posts play events over EventBus.
 */
package com.wm.mxm.mine.meditation.meditationlist

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.base.appfragment.thirdcode.glide.GlideUtils
import com.tp.common.adapter.BindingAdapter
import com.tp.common.base.BaseActivity
import com.tp.common.base.bean.FailTipsBean
import com.wm.mxm.R
import com.wm.mxm.chat.bean.PlayRecordBean
import com.wm.mxm.databinding.ActivityMeditationListBinding
import com.wm.mxm.databinding.MeditationItemViewBinding
import com.wm.mxm.mine.meditation.MeditationItemBean
import com.wm.mxm.mine.meditation.MeditationListBean
import com.wm.mxm.mine.meditation.MeditationViewModel
import de.greenrobot.event.EventBus
import `in`.srain.cube.views.ptr.PtrDefaultHandler2
import `in`.srain.cube.views.ptr.PtrFrameLayout

class MeditationListActivity : BaseActivity() {

    protected lateinit var binding: ActivityMeditationListBinding

    protected val viewModel by lazy { ViewModelProviders.of(this).get(MeditationViewModel::class.java) }

    @JvmField
    var meditationListBean: MeditationListBean? = null

    /**
     * The current item; replaced when a different item is tapped.
     */
    @JvmField
    var meditationItemBean: MeditationItemBean? = null

    @JvmField
    var backTipsStr: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_meditation_list
    }


    /**
     * Built lazily on first access, which reads binding, so nothing may touch it before binding is
     * assigned in init.
     */
    private val mAdapter: BindingAdapter<Any> by lazy{
        BindingAdapter.newInstanceGridLayout<Any>(
                this,
                binding.ptrFrame,
                binding.rvList,
                mHandler2,
                mBindViewLayout,
                3)
    }


    private val mBindViewLayout by lazy {
        // Every row uses the same layout whatever its position or data.
        BindingAdapter.BindViewLayout<MeditationItemBean>
        { _, _ -> R.layout.meditation_item_view}
    }

    private val mHandler2 : PtrDefaultHandler2 by lazy {
        object : PtrDefaultHandler2() {

            /**
             * The result comes back through liveObservableData, where subscribeToModel ends the
             * refresh.
             */
            override fun onRefreshBegin(frame: PtrFrameLayout?) {
                viewModel.getMeditationList()
            }

            override fun onLoadMoreBegin(frame: PtrFrameLayout?) {

            }
        }

    }


    override fun onClickEvent(v: View?) {
        when (v!!.id) {
            R.id.iv_play -> {

                // Leaves the handler when there is no current item.
                meditationItemBean?:return

                meditationItemBean?.let {
                    // Flips play state, and isMakeStop takes the new opposite: a playing item
                    // becomes paused and posts with isMakeStop true.
                    it.isPlaying = !it.isPlaying
                    val playRecordBean = PlayRecordBean()
                    playRecordBean.isMakeStop = !it.isPlaying
                    playRecordBean.id = it.id.toString()
                    playRecordBean.voiceUrl = it.voice.toString()
                    playRecordBean.tvRecordTime = binding.tvRecordTime
                    playRecordBean.seekBar = binding.seekBar
                    playRecordBean.ivRecord = binding.ivPlay
                    playRecordBean.duration = meditationItemBean?.duration
                    playRecordBean.repeats = meditationItemBean?.repeats
                    EventBus.getDefault().post(playRecordBean)
                    // The item itself is posted after its PlayRecordBean.
                    EventBus.getDefault().post(meditationItemBean)
                }



            }
        }

    }

    override fun init(viewDataBinding: ViewDataBinding?) {
        // Must run before backTipsStr and the beans are read below.
        ARouter.getInstance().inject(this)

        setTitle("声音场景")
        // 全屏模式
        fullScreen(this)
        // 隐藏虚拟按键
        hideNavKey(this)
        backTipsStr?.let {
            setBackTips(it)
        }

        // Assigned here, before mAdapter is first used on the lines below.
        binding = viewDataBinding as ActivityMeditationListBinding

        meditationListBean?.let {
            mAdapter.addItems(it.responseData)

            meditationItemBean?.let {
                GlideUtils.loadBlurTransImage(mContext,it.cover.toString(),binding.ivBackground, R.drawable.ic_tupian)

                // Only an already playing item posts, with isSetView true, handing this screen's
                // views to the listener.
                if (it.isPlaying){
                    val playRecordBean = PlayRecordBean()
                    playRecordBean.isSetView = true
                    playRecordBean.id = it.id.toString()
                    playRecordBean.voiceUrl = it.voice.toString()
                    playRecordBean.tvRecordTime = binding.tvRecordTime
                    playRecordBean.seekBar = binding.seekBar
                    playRecordBean.ivRecord = binding.ivPlay
                    playRecordBean.duration = meditationItemBean?.duration
                    playRecordBean.repeats = meditationItemBean?.repeats
                    EventBus.getDefault().post(playRecordBean)
                }
            }
        }


        subscribeToModel()

        mAdapter.setBindViewInterface(object : BindingAdapter.BindView {
            override fun onBindViewHolder(binding: ViewDataBinding, i: Int) {
                // isPlaying is recomputed at bind time. With current item id 5 playing, row id 5
                // shows playing and row id 6 does not.
                if (mAdapter.getItem(i) is MeditationItemBean && binding is MeditationItemViewBinding){
                    val meditationItemBean = mAdapter.getItem(i) as MeditationItemBean
                    var isPlay = this@MeditationListActivity.meditationItemBean?.isPlaying == true &&
                            meditationItemBean.id == this@MeditationListActivity.meditationItemBean?.id
                    meditationItemBean.isPlaying = isPlay
                }
            }
        })

        mAdapter.setItemClickListener(object : BindingAdapter.OnItemClickListener<Any> {
            override fun onItemClick(view: View?, o: Any, position: Int) {
                if (o is MeditationItemBean){

                    // Marks the tapped item preferred and redraws only its row.
                    if (!o.preferred){
                        o.preferred = true
                        mAdapter.notifyItemChanged(position)
                    }


                    // When another item was current, its preferred flag is cleared. Its row is
                    // then found by id in the list, and that row is cleared and redrawn. The loop
                    // stops at the first match.
                    if (meditationItemBean != null && meditationItemBean!!.id !=o.id){

                        meditationItemBean!!.preferred = false

                        val responseData = meditationListBean!!.responseData


                        for (i in responseData!!.indices){
                            if (responseData[i]!!.id == meditationItemBean!!.id){
                                responseData[i]!!.preferred = false
                                mAdapter.notifyItemChanged(i)
                                break
                            }
                        }

                    }

                    // Tapping the item that is already playing stops here.
                    if (o.isPlaying){
                        return
                    }
                    o.id?.let {
                        viewModel.setMeditation(it)
                    }

                    // Becomes current before the post, so duration and repeats below come from the
                    // tapped item.
                    meditationItemBean = o

                    o.isPlaying = true
                    val playRecordBean = PlayRecordBean()
                    playRecordBean.id = o.id!!
                    playRecordBean.voiceUrl = o.voice.toString()
                    playRecordBean.tvRecordTime = binding.tvRecordTime
                    playRecordBean.seekBar = binding.seekBar
                    playRecordBean.ivRecord = binding.ivPlay
                    playRecordBean.duration = meditationItemBean?.duration
                    playRecordBean.repeats = meditationItemBean?.repeats
                    EventBus.getDefault().post(playRecordBean)
                    EventBus.getDefault().post(meditationItemBean)
                    // The background is blurred from the tapped item's cover.
                    GlideUtils.loadBlurTransImage(mContext,o.cover.toString(),binding.ivBackground, R.drawable.tp_error_pic)

                }
            }
        })

    }

    private fun subscribeToModel() {

        viewModel.liveObservableData.observe(this, object : Observer<Any> {
            override fun onChanged(value: Any) {

                when(value){
                    is MeditationListBean->{
                        meditationListBean = value
                        // A new list replaces the grid contents with setItems, unlike the addItems
                        // call in init.
                        binding.ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH)
                        binding.ptrFrame.refreshComplete()
                        mAdapter.setItems(value.responseData)
                    }

                    is FailTipsBean->{
                        // On failure only the refresh indicator stops; the shown list stays.
                        binding.ptrFrame.refreshComplete()
                    }
                }
            }

        })


    }

}
