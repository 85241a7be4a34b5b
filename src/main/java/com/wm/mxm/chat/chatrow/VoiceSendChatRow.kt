/*
 * Binds an outgoing voice bubble to the right voice layout. bindData sets the item and passes the
 * binding and seekBar to the inherited loadRecord. The getters expose the time label and play
 * control for the base class. Unlike the receive rows, the play control here is the ivRecord view.
 */
package com.wm.mxm.chat.chatrow

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.wm.mxm.R
import com.wm.mxm.chat.bean.ConversationItemBean
import com.wm.mxm.databinding.TpItemRightVoiceBubbleBinding

class VoiceSendChatRow : BaseVoiceChatRow() {
    override val chatRowLayoutId: Int
        get() = R.layout.tp_item_right_voice_bubble

    override fun bindData(binding: ViewDataBinding, item: ConversationItemBean, position: Int) {
        if (binding is TpItemRightVoiceBubbleBinding) {
            binding.item = item
            loadRecord(item, binding, binding.seekBar)
        }
    }

    override fun getTvRecordTime(binding: ViewDataBinding): TextView? {
        if (binding is TpItemRightVoiceBubbleBinding) {
            return binding.tvRecordTime
        }
        return null
    }

    /**
     * Returns null for any binding other than TpItemRightVoiceBubbleBinding.
     */
    override fun getIvPlayRecord(binding: ViewDataBinding): ImageView? {
        if (binding is TpItemRightVoiceBubbleBinding) {
            return binding.ivRecord
        }
        return null
    }

    override fun initView(viewDataBinding: ViewDataBinding) {
    }

}
