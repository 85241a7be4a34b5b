/*
 * Base for chat rows showing video: loadVideo sets a JCVideoPlayerStandard up with the item's src,
 * normal layout and empty title, then loads timg as its thumbnail through Glide.
 */
package com.wm.mxm.chat.chatrow

import com.bumptech.glide.Glide
import com.wm.mxm.chat.bean.ConversationItemBean
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

abstract class BaseVideoChatRow: ConversationChatRow() {
    protected fun loadVideo(item: ConversationItemBean, mJcVideoPlayerStandard: JCVideoPlayerStandard) {
        mJcVideoPlayerStandard.setUp(item.src,
            JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "")

        Glide.with(context).load(item.timg).into(mJcVideoPlayerStandard.thumbImageView)

        // The handler is set through a static call on JCVideoPlayer, not on this player instance,
        // and is set again on every load.
        JCVideoPlayer.setJcUserAction(MyUserActionStandard())
    }
}
