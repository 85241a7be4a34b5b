/*
 * Chat row for time entries: inflates tp_item_time, does no view setup, and sets the item on the
 * layout's binding.
 */
package com.wm.mxm.chat.chatrow

import androidx.databinding.ViewDataBinding
import com.wm.mxm.R
import com.wm.mxm.chat.bean.ConversationItemBean
import com.wm.mxm.databinding.TpItemTimeBinding

class TimeChatRow : ConversationChatRow() {
    override val chatRowLayoutId: Int get() {
        return R.layout.tp_item_time
    }

    override fun initView(viewDataBinding: ViewDataBinding) {
    }

    override fun bindData(binding: ViewDataBinding, item: ConversationItemBean, position: Int) {
        // Any other binding type is ignored and the row stays unbound.
        if (binding is TpItemTimeBinding) {
            binding.item = item
        }
    }
}
