/*
 * Binds an incoming voice bubble to the left voice layout. bindData sets the item and hands the
 * binding and its seekBar to the inherited loadRecord. The two getter overrides give the base
 * class this layout's time label and ivPlay view.
 */
package com.wm.mxm.chat.chatrow

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.wm.mxm.R
import com.wm.mxm.chat.bean.ConversationItemBean
import com.wm.mxm.databinding.TpItemLeftVoiceBubbleBinding

class VoiceReceiveChatRow : BaseVoiceChatRow() {

    override val chatRowLayoutId: Int
        get() = R.layout.tp_item_left_voice_bubble

    override fun bindData(binding: ViewDataBinding, item: ConversationItemBean, position: Int) {
        if (binding is TpItemLeftVoiceBubbleBinding) {
            binding.item = item
            loadRecord(item, binding, binding.seekBar)
        }
    }

    /**
     * Only a TpItemLeftVoiceBubbleBinding yields a view, and the base class gets null for anything
     * else.
     */
    override fun getTvRecordTime(binding: ViewDataBinding): TextView? {
        if (binding is TpItemLeftVoiceBubbleBinding) {
            return binding.tvRecordTime
        }
        return null
    }

    override fun getIvPlayRecord(binding: ViewDataBinding): ImageView? {
        if (binding is TpItemLeftVoiceBubbleBinding) {
            return binding.ivPlay
        }
        return null
    }

    override fun initView(viewDataBinding: ViewDataBinding) {
    }

}
