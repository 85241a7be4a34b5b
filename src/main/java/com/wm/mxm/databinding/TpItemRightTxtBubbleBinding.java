/*
 * Exposes the content text view, three plain views named view, sending and fail, and the item they
 * belong to. The subclass binds the item's content into tvContent.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.tp_item_right_txt_bubble: the user's answer (item content) and its sent, sending and failed marks.
 */
public abstract class TpItemRightTxtBubbleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.view.View view;

  @NonNull
  public final android.view.View sending;

  @NonNull
  public final android.view.View fail;

  /**
   * Set through the subclass's setItem and returned by getItem; executeBindings reads its content
   * for tvContent.
   */
  @Bindable
  protected com.wm.mxm.chat.bean.ConversationItemBean mItem;

  /**
   * Each view is stored as passed; the subclass supplies them from fixed slots of its bindings
   * array.
   */
  protected TpItemRightTxtBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvContent, android.view.View view, android.view.View sending, android.view.View fail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.view = view;
    this.sending = sending;
    this.fail = fail;
  }

  public abstract void setItem(@Nullable com.wm.mxm.chat.bean.ConversationItemBean item);

  @Nullable
  public com.wm.mxm.chat.bean.ConversationItemBean getItem() {
    return mItem;
  }
}
