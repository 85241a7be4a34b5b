/*
 * Supplies the tp_item_un_support layout and binds nothing to it. The row shows only what that
 * layout holds by itself, since no item is set.
 */
package com.wm.mxm.chat.chatrow

import androidx.databinding.ViewDataBinding

import com.wm.mxm.R
import com.wm.mxm.chat.bean.ConversationItemBean

class UnSupportChatRow : ConversationChatRow() {

    override val chatRowLayoutId: Int
        get() = R.layout.tp_item_un_support

    override fun bindData(binding: ViewDataBinding, item: ConversationItemBean, position: Int) {

    }

    override fun initView(viewDataBinding: ViewDataBinding) {
    }
}
