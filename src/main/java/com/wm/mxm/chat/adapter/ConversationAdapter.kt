/*
 * Holds chat items and renders each through a row class chosen by the item's msgType.
 * getItemViewType returns that type, onCreateViewHolder looks it up in a type-to-class map,
 * creates the row by reflection and asks it for a ConversationViewHolder, and that holder binds
 * the item in onBindViewHolder. Callers append, prepend, drop or clear items through methods that
 * mostly post the matching RecyclerView notifications. smoothMoveToPosition scrolls a RecyclerView
 * to an item, using a stored target and flag to make a second pass once scrolling stops.
 */
package com.wm.mxm.chat.adapter

import android.view.ViewGroup

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.wm.mxm.chat.bean.ConversationItemBean
import com.wm.mxm.chat.chatrow.BulletinChatRow
import com.wm.mxm.chat.chatrow.ConversationChatRow
import com.wm.mxm.chat.chatrow.ImageReceiveChatRow
import com.wm.mxm.chat.chatrow.ImageSendChatRow
import com.wm.mxm.chat.chatrow.TimeChatRow
import com.wm.mxm.chat.chatrow.TxtReceiveChatRow
import com.wm.mxm.chat.chatrow.TxtSendChatRow
import com.wm.mxm.chat.chatrow.UnSupportChatRow
import com.wm.mxm.chat.chatrow.VideoReceiveChatRow
import com.wm.mxm.chat.chatrow.VoiceReceiveChatRow
import com.wm.mxm.chat.chatrow.VoiceSendChatRow
import com.wm.mxm.chat.constant.ConversationConstant

/***
 *  对话消息适配器
 */
class ConversationAdapter : RecyclerView.Adapter<ConversationViewHolder>(){

    /**
     * Backing list; getDataList returns this same list object, so callers see later changes.
     */
    private val dataList: ArrayList<ConversationItemBean> by lazy {
        ArrayList<ConversationItemBean>()
    }
    /**
     * Maps a message type to the row class that builds its views. It is filled in init and
     * extended by addItemType, where a repeated key replaces the earlier class.
     */
    private val chatRowMap: ArrayMap<Int, Class<out ConversationChatRow>> by lazy {
        ArrayMap<Int, Class<out ConversationChatRow>>()
    }

    /**
     * Registers the built-in row classes; both lazy fields are declared above, so their delegates
     * exist when this runs.
     */
    init {
        chatRowMap[ConversationConstant.UN_SUPPORT] = UnSupportChatRow::class.java
        chatRowMap[ConversationConstant.TXT_SEND] = TxtSendChatRow::class.java
        chatRowMap[ConversationConstant.TXT_RECEIVE] = TxtReceiveChatRow::class.java
        chatRowMap[ConversationConstant.IMAGE_SEND] = ImageSendChatRow::class.java
        chatRowMap[ConversationConstant.IMAGE_RECEIVE] = ImageReceiveChatRow::class.java
        chatRowMap[ConversationConstant.VOICE_SEND] = VoiceSendChatRow::class.java
        chatRowMap[ConversationConstant.VOICE_RECEIVE] = VoiceReceiveChatRow::class.java
        chatRowMap[ConversationConstant.BULLETIN] = BulletinChatRow::class.java
        chatRowMap[ConversationConstant.VIDEO_RECEIVE] = VideoReceiveChatRow::class.java
        chatRowMap[ConversationConstant.TIME_MSg] = TimeChatRow::class.java
    }

    /**
     * A registered class is created through newInstance(), so it needs a public no-argument
     * constructor. A type missing from the map falls back to UnSupportChatRow, still passing the
     * original viewType to getViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        return chatRowMap[viewType]?.run {
            newInstance().apply {
                init(parent, this@ConversationAdapter)
            }.getViewHolder(viewType)
        } ?: let {
            UnSupportChatRow().apply {
                init(parent, this@ConversationAdapter)
            }.getViewHolder(viewType)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * msgType must be non-null for every item, otherwise !! throws during layout.
     */
    override fun getItemViewType(position: Int): Int {
        val data = dataList[position]
        return data.msgType!!
    }

    /**
     * Reads the holder's adapterPosition rather than the position argument, and flushes pending
     * bindings before the row binds the new item.
     */
    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        val adapterPosition = holder.adapterPosition
        holder.binding.executePendingBindings()
        val item = dataList[adapterPosition]
        holder.bindData(item, adapterPosition)
    }

    /**
     * Appends rather than replaces: a null or empty list adds nothing but still triggers a full
     * redraw.
     */
    fun refresh(list: List<ConversationItemBean>?) {
        if (null != list && !list.isEmpty())
            dataList.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * Appends one item at the end; e.g. with 5 items, the new one lands at index 5 and both
     * notifications target position 5. A null item is ignored.
     */
    fun insert(item: ConversationItemBean?) {
        item?.let {
            dataList.add(it)
            notifyItemInserted(dataList.size - 1)
            notifyItemRangeChanged(dataList.size - 1, 1)
        }
    }

    /**
     * Asks only the last row, at index size-1, to rebind.
     */
    fun notifyLast() {
        notifyItemRangeChanged(dataList.size-1, 1)
    }

    /**
     * No notification is sent here, so the view keeps showing the old row until the caller
     * notifies; last() throws on an empty list.
     */
    fun removeAtLast() {
        dataList.remove(dataList.last())
    }

    /**
     * Appends a batch after the current items; e.g. 10 existing and 3 new report inserted and
     * changed ranges starting at 10 with count 3. Null or empty input does nothing.
     */
    fun insert(list: List<ConversationItemBean>?) {
        if (null != list && !list.isEmpty()) {
            val dataCount = itemCount
            dataList.addAll(list)
            val listSize = list.size
            notifyItemRangeInserted(dataCount, listSize)
            notifyItemRangeChanged(dataCount, listSize)
        }

    }

    /**
     * Prepends a batch: existing items shift down by list.size, and positions 0 until list.size
     * are reported as inserted and changed.
     */
    fun insertFirst(list: List<ConversationItemBean>?) {
        if (null != list && !list.isEmpty()) {
            dataList.addAll(0, list)
            val listSize = list.size
            notifyItemRangeInserted(0, listSize)
            notifyItemRangeChanged(0, listSize)
        }

    }

    /***
     * 清空数据
     */
    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    fun getDataList(): List<ConversationItemBean> {
        return dataList
    }

    fun addItemType(key: Int, chatRow: Class<out ConversationChatRow>) {
        chatRowMap[key] = chatRow
    }

    /**
     * State for the second pass of smoothMoveToPosition: the target position, and whether a pass
     * is still owed when scrolling stops.
     */
    private var mToPosition: Int = 0
    private var mShouldScroll: Boolean = false

    /**
     * Picks a scroll strategy from where position lies relative to the visible children, which are
     * read after the listener is attached.
     */
    fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each call adds its own listener, which is done once the list comes to rest.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    recyclerView.removeOnScrollListener(this)
                }
                // 滚动停止后，再次调用smoothMoveToPosition滑动到指定位置
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false
                    smoothMoveToPosition(mRecyclerView, mToPosition)
                }
            }
        })
        //  第一个可见位置
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        // 最后一个可见位置
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        // E.g. with positions 10 to 15 visible: target 4 uses smoothScrollToPosition, and target
        // 12 scrolls by the top of child 2 so item 12 reaches the top. Target 30 takes the else
        // branch.
        when {
            position < firstItem -> // 如果跳转的位置在第一个可见项之前，则smoothScrollToPosition可以直接跳转
                mRecyclerView.smoothScrollToPosition(position)
            position <= lastItem -> { // 跳转的位置在第一个可见项之后，且在最后一个可见项之前
                // smoothScrollBy来滑动到指定位置
                val movePosition = position - firstItem
                // The range check keeps getChildAt within the existing children.
                if (movePosition in 0..(mRecyclerView.childCount - 1)) {
                    val top = mRecyclerView.getChildAt(movePosition).top
                    mRecyclerView.smoothScrollBy(0, top)
                }
            }
            else -> {
                // 如果要跳转的位置在最后可见项之后，则先调用scrollToPosition将要跳转的位置滚动到可见位置
                // 再通过onScrollStateChanged控制再次调用当前smoothMoveToPosition方法向指定位置滚动
                mRecyclerView.scrollToPosition(position)
                // The cast requires a LinearLayoutManager, otherwise it throws ClassCastException;
                // offset 0 puts the target row at the top edge.
                val smoothLayoutManager = mRecyclerView.layoutManager as LinearLayoutManager
                smoothLayoutManager.scrollToPositionWithOffset(position, 0)
                mToPosition = position
                mShouldScroll = true
            }
        }
    }
}
