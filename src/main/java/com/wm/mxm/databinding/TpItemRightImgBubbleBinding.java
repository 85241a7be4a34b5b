/*
 * Exposes the picture view of a sent-image bubble and the item it shows; what setItem does with
 * the item is left to the subclass, while getItem returns the last item stored.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.tp_item_right_img_bubble: a picture the user sent; the row loads it.
 */
public abstract class TpItemRightImgBubbleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgPic;

  /**
   * Written by the subclass's setItem and read back by getItem; it stays null until an item is
   * set.
   */
  @Bindable
  protected com.wm.mxm.chat.bean.ConversationItemBean mItem;

  protected TpItemRightImgBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPic = imgPic;
  }

  public abstract void setItem(@Nullable com.wm.mxm.chat.bean.ConversationItemBean item);

  @Nullable
  public com.wm.mxm.chat.bean.ConversationItemBean getItem() {
    return mItem;
  }
}
