/*
 * Binds an incoming video bubble. The item is set on the layout binding, and its jcVideo view is
 * passed with the item to the inherited loadVideo.
 */
package com.wm.mxm.chat.chatrow

import androidx.databinding.ViewDataBinding

import com.wm.mxm.R
import com.wm.mxm.chat.bean.ConversationItemBean
import com.wm.mxm.databinding.TpItemLeftVideoBubbleBinding

class VideoReceiveChatRow : BaseVideoChatRow() {
    override val chatRowLayoutId: Int
        get() = R.layout.tp_item_left_video_bubble

    override fun bindData(binding: ViewDataBinding, item: ConversationItemBean, position: Int) {
        // Any other binding type leaves the row untouched.
        if (binding is TpItemLeftVideoBubbleBinding) {
            binding.item = item
            loadVideo(item,binding.jcVideo)
        }
    }

    override fun initView(viewDataBinding: ViewDataBinding) {
    }

}
