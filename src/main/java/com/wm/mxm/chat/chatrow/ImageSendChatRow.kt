package com.wm.mxm.chat.chatrow

import androidx.databinding.ViewDataBinding
import com.wm.mxm.R
import com.wm.mxm.chat.bean.ConversationItemBean
import com.wm.mxm.databinding.TpItemRightImgBubbleBinding

/**
 * Chat row for a sent image: binds into tp_item_right_img_bubble and always loads the full src,
 * without the thumbnail fallback or position tag the received row uses.
 */
class ImageSendChatRow : BaseImageChatRow() {
    override val chatRowLayoutId: Int get() {
        return R.layout.tp_item_right_img_bubble
    }

    override fun initView(viewDataBinding: ViewDataBinding) {

    }

    override fun bindData(binding: ViewDataBinding, item: ConversationItemBean, position: Int) {
        if (binding is TpItemRightImgBubbleBinding) {
            binding.let {
                loadPicture(item.src, it.imgPic, position)
            }
        }
    }
}
