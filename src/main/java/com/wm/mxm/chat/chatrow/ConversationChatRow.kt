/*
 * Base for one kind of chat-list row, where subclasses supply a layout id, a view setup hook and a
 * per-item bind step. init must run first, because it fills the lateinit context, parent and
 * adapter that inflation and image loading read. getViewHolder then inflates the subclass layout
 * through data binding and wraps it, with this row, in a ConversationViewHolder.
 */
package com.wm.mxm.chat.chatrow

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.base.appfragment.utils.UiUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.wm.mxm.chat.adapter.ConversationAdapter
import com.wm.mxm.chat.adapter.ConversationViewHolder
import com.wm.mxm.chat.bean.ConversationItemBean

abstract class ConversationChatRow {
    abstract val chatRowLayoutId: Int
    abstract fun initView(viewDataBinding: ViewDataBinding)
    abstract fun bindData(binding: ViewDataBinding, item: ConversationItemBean, position: Int)
    /**
     * Filled only by init; reading context, adapter or parent before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var adapter: ConversationAdapter
    lateinit var parent: ViewGroup

    fun init(parent: ViewGroup, adapter: ConversationAdapter) {
        this.context = parent.context
        this.parent = parent
        this.adapter = adapter
    }

    /**
     * Inflates against parent with attachToRoot false, so the view gets the parent's layout params
     * without being added to it.
     */
    private fun getViewByLayoutId(layoutId: Int): ViewDataBinding {
        val from = LayoutInflater.from(context)
        return DataBindingUtil.inflate(from, layoutId, parent, false)
    }


    /**
     * Each call inflates a fresh binding and pairs it with this same row object, so every holder
     * made here shares this row's context and adapter.
     */
    fun getViewHolder(itemType: Int): ConversationViewHolder {
        return ConversationViewHolder(getViewByLayoutId(chatRowLayoutId), this)
    }

    /**
     * Always requests a 30 dp square, converted to pixels, so avatars share one size.
     */
    protected fun loadAvatar(imageAvatar: ImageView, url: String?, defaultIcon: Int) {
        loadCirclePic(imageAvatar, url, defaultIcon, UiUtils.dip2px(context, 30))
    }


    protected fun loadCirclePic(
        imageAvatar: ImageView, url: String?,
        defaultIcon: Int, size: Int
    ) {
        // Loads a bitmap, center-cropped and scaled to size by size so the circle is not
        // distorted; defaultIcon shows until it arrives, and DiskCacheStrategy.ALL caches both
        // source and resized results.
        Glide.with(context).load(url).asBitmap().centerCrop().override(size, size)
            .placeholder(defaultIcon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : BitmapImageViewTarget(imageAvatar) {
                // Shows the loaded bitmap clipped to a circle
                override fun setResource(resource: Bitmap?) {
                    // The bitmap is wrapped, not copied, and drawn clipped to a circle instead of
                    // being set directly.
                    val drawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                    drawable.isCircular = true
                    imageAvatar.setImageDrawable(drawable)
                }
            })

    }

}
