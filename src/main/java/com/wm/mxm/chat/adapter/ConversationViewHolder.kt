/*
 * Pairs a data-binding root with the ConversationChatRow that made it; the row sets up the views
 * once when the holder is built and fills them with an item on each bind.
 */
package com.wm.mxm.chat.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.wm.mxm.chat.bean.ConversationItemBean
import com.wm.mxm.chat.chatrow.ConversationChatRow

class ConversationViewHolder(val binding: ViewDataBinding, private val chatRow: ConversationChatRow)
    : RecyclerView.ViewHolder(binding.root) {
    init {
        chatRow.initView(binding)
    }
    fun bindData(item: ConversationItemBean, position: Int) {
        chatRow.bindData(binding, item, position)
    }
}
