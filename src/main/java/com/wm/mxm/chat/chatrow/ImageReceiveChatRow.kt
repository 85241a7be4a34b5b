/*
 * Chat row for a received image: binds into tp_item_left_img_bubble, tags the image view with its
 * position, and loads the thumbnail, or src when timg is empty, through the inherited loadPicture.
 */
package com.wm.mxm.chat.chatrow

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import com.wm.mxm.R
import com.wm.mxm.chat.bean.ConversationItemBean
import com.wm.mxm.databinding.TpItemLeftImgBubbleBinding

class ImageReceiveChatRow : BaseImageChatRow() {
    override val chatRowLayoutId: Int get() {
        return R.layout.tp_item_left_img_bubble
    }

    override fun initView(viewDataBinding: ViewDataBinding) {

    }

    override fun bindData(binding: ViewDataBinding, item: ConversationItemBean, position: Int) {
        if (binding is TpItemLeftImgBubbleBinding) {
            binding.let {
                // The position is stored under the view's own id as the tag key.
                it.imgPic.setTag(R.id.img_pic, position)
                // An empty or null timg falls back to the full src.
                val srcUrl = if (TextUtils.isEmpty(item.timg)) item.src else item.timg
                loadPicture(srcUrl, it.imgPic, position)
            }
        }
    }
}
