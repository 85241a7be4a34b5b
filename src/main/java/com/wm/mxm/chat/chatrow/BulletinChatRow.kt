/*
 * Chat row for bulletin items: inflates tp_item_bulletin, needs no view setup, and passes the
 * whole item to the layout's binding variable.
 */
package com.wm.mxm.chat.chatrow

import androidx.databinding.ViewDataBinding
import com.wm.mxm.R
import com.wm.mxm.chat.bean.ConversationItemBean
import com.wm.mxm.databinding.TpItemBulletinBinding

class BulletinChatRow : ConversationChatRow() {
    override val chatRowLayoutId: Int get() {
        return R.layout.tp_item_bulletin
    }

    override fun initView(viewDataBinding: ViewDataBinding) {
    }

    override fun bindData(binding: ViewDataBinding, item: ConversationItemBean, position: Int) {
        // Any other binding type is ignored and the row stays unbound.
        if (binding is TpItemBulletinBinding) {
            binding.item = item
        }
    }
}
