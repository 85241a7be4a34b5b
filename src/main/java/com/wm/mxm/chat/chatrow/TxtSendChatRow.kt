/*
 * Binds an outgoing text bubble. It caps the text width, sets the item, and shows one of three
 * status views according to item.state. A tap on the fail view posts the item on the default
 * EventBus, where a subscriber can act on it.
 */
package com.wm.mxm.chat.chatrow

import android.view.View

import androidx.databinding.ViewDataBinding

import com.base.appfragment.utils.UiUtils
import com.wm.mxm.R
import com.wm.mxm.chat.bean.ConversationItemBean
import com.wm.mxm.databinding.TpItemRightTxtBubbleBinding

import de.greenrobot.event.EventBus

class TxtSendChatRow : ConversationChatRow() {

    override val chatRowLayoutId: Int
        get() = R.layout.tp_item_right_txt_bubble

    override fun bindData(binding: ViewDataBinding, item: ConversationItemBean, position: Int) {
        if (binding is TpItemRightTxtBubbleBinding) {
            // The cap is the screen width minus 53dp in pixels: if dip2px gives 159px on a
            // 1080px-wide screen, the cap is 921px.
            binding.tvContent.maxWidth = UiUtils.getScreenWidth(context) - UiUtils.dip2px(context, 53)
            binding.item = item
            // 2 shows fail, 0 shows view and 1 shows sending. Any other value leaves all three
            // views with the visibility they already had.
            when (item.state) {
                2 -> {
                    binding.view.visibility = View.GONE
                    binding.sending.visibility = View.GONE
                    binding.fail.visibility = View.VISIBLE
                }
                0 -> {
                    binding.view.visibility = View.VISIBLE
                    binding.sending.visibility = View.GONE
                    binding.fail.visibility = View.GONE
                }
                1 -> {
                    binding.view.visibility = View.GONE
                    binding.sending.visibility = View.VISIBLE
                    binding.fail.visibility = View.GONE
                }
            }
            // The listener is set again on every bind, so a tap posts the item currently bound to
            // this view.
            binding.fail.setOnClickListener { EventBus.getDefault().post(item) }
        }
    }

    override fun initView(viewDataBinding: ViewDataBinding) {
    }
}
