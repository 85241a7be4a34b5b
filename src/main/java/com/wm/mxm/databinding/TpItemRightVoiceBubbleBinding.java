/*
 * Exposes the icon, seek bar and time views of a sent-sound bubble together with its item; the
 * subclass writes none of these views from the item.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.tp_item_right_voice_bubble: play icon, progress and time of a sound the user sent.
 */
public abstract class TpItemRightVoiceBubbleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivRecord;

  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final android.widget.TextView tvRecordTime;

  /**
   * Stored by the subclass's setItem and returned by getItem; no view expression here reads it.
   */
  @Bindable
  protected com.wm.mxm.chat.bean.ConversationItemBean mItem;

  protected TpItemRightVoiceBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivRecord, android.widget.SeekBar seekBar, android.widget.TextView tvRecordTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecord = ivRecord;
    this.seekBar = seekBar;
    this.tvRecordTime = tvRecordTime;
  }

  public abstract void setItem(@Nullable com.wm.mxm.chat.bean.ConversationItemBean item);

  @Nullable
  public com.wm.mxm.chat.bean.ConversationItemBean getItem() {
    return mItem;
  }
}
