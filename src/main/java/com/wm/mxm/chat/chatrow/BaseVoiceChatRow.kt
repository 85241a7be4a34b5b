package com.wm.mxm.chat.chatrow

import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.wm.mxm.chat.bean.ConversationItemBean
import com.wm.mxm.chat.bean.PlayRecordBean
import de.greenrobot.event.EventBus

/**
 * Rows with a sound. Playing goes through the shared player in AppApplication: a tap on the play
 * icon, or binding an item marked autoplay, posts a PlayRecordBean with this row's views; posting
 * the same id and address again pauses or resumes it.
 */
abstract class BaseVoiceChatRow : ConversationChatRow() {
    abstract fun getTvRecordTime(binding: ViewDataBinding): TextView?
    abstract fun getIvPlayRecord(binding: ViewDataBinding): ImageView?

    protected fun loadRecord(item: ConversationItemBean, binding: ViewDataBinding, seekBar: SeekBar) {
        getIvPlayRecord(binding)?.setOnClickListener { playRecord(item, binding, seekBar) }
        // Autoplay happens once: rows are bound again on every change notification.
        if (item.autoplay == true && !item.src.isNullOrEmpty()) {
            item.autoplay = false
            playRecord(item, binding, seekBar)
        }
    }

    private fun playRecord(item: ConversationItemBean, binding: ViewDataBinding, seekBar: SeekBar) {
        EventBus.getDefault().post(PlayRecordBean().apply {
            id = item.id
            voiceUrl = item.src
            this.seekBar = seekBar
            tvRecordTime = getTvRecordTime(binding)
            ivRecord = getIvPlayRecord(binding)
        })
    }
}
