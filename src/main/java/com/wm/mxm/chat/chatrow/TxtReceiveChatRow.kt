/*
 * Binds an incoming text bubble that can also carry an audio clip. The item goes onto the layout
 * binding, and the audio row is shown only when src is non-empty. The content is rendered as
 * markdown, and the binding and seekBar are handed to the inherited loadRecord. The two getters
 * give the base class this layout's time label and ivPlay view, or null for any other binding
 * type.
 */
package com.wm.mxm.chat.chatrow

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.base.appfragment.utils.Logger
import com.wm.mxm.R
import com.wm.mxm.chat.bean.ConversationItemBean
import com.wm.mxm.databinding.TpItemLeftTxtBubbleBinding

import ru.noties.markwon.Markwon

class TxtReceiveChatRow : BaseVoiceChatRow() {

    override val chatRowLayoutId: Int
        get() = R.layout.tp_item_left_txt_bubble

    override fun bindData(binding: ViewDataBinding, item: ConversationItemBean, position: Int) {
        if (binding is TpItemLeftTxtBubbleBinding) {
            binding.item = item
            // A null src fails this check too, so the audio row is hidden.
            if (item.src?.isNotEmpty() == true) {
                binding.llAudio.visibility = View.VISIBLE
            } else {
                binding.llAudio.visibility = View.GONE
            }
            item.content?.let {
                var charSequence: CharSequence = Markwon.markdown(context, it)
                // Drop the trailing blank line the markdown renderer appends
                if (charSequence.endsWith("\n\n")) {
                    // Only the last pair of newlines and whatever follows it are cut: "hi\n\n"
                    // becomes "hi", while blank lines inside the text stay.
                    charSequence =
                            charSequence.subSequence(0, charSequence.lastIndexOf("\n\n"))
                }
                Logger.getInstance().d("charSequence= $charSequence")

                Markwon.setText(binding.tvContent, charSequence)
            }

            // This runs even when content is null, so the audio controls are set up for every
            // bound item of this layout.
            loadRecord(item, binding, binding.seekBar)
        }
    }

    override fun getTvRecordTime(binding: ViewDataBinding): TextView? {
        if (binding is TpItemLeftTxtBubbleBinding) {
            return binding.tvRecordTime
        }
        return null
    }

    override fun getIvPlayRecord(binding: ViewDataBinding): ImageView? {
        if (binding is TpItemLeftTxtBubbleBinding) {
            return binding.ivPlay
        }
        return null
    }

    override fun initView(viewDataBinding: ViewDataBinding) {
    }
}
