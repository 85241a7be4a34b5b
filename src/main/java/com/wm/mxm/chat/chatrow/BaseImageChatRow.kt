/*
 * Gives picture rows one helper that loads an address into an ImageView through GlideUtils and
 * sets the tap that opens it.
 */
package com.wm.mxm.chat.chatrow

import android.widget.ImageView
import com.base.appfragment.thirdcode.glide.GlideUtils
import com.base.appfragment.utils.choosepic.ImageBrowserActivity
import com.wm.mxm.R

/**
 * Rows showing a picture; a tap opens it full screen in ImageBrowserActivity.
 */
abstract class BaseImageChatRow : ConversationChatRow() {
    protected fun loadPicture(url: String?, imageView: ImageView, position: Int) {
        GlideUtils.load(context, url, imageView, R.drawable.ic_empty_pic)
        imageView.setOnClickListener {
            // A null or empty address makes the tap do nothing; any other address opens the
            // browser on a one-item list at index 0.
            if (!url.isNullOrEmpty()) ImageBrowserActivity.startBrowserActivity(context, arrayListOf(url), 0)
        }
    }
}
