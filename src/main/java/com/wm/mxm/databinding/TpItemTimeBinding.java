/*
 * Holds only the item of a time row; the subclass shows its content in a text view that has no
 * public field, and getItem returns the last item set.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.tp_item_time: a time tip (item content) between messages.
 */
public abstract class TpItemTimeBinding extends ViewDataBinding {
  /**
   * Null until setItem runs, and executeBindings then shows no text.
   */
  @Bindable
  protected com.wm.mxm.chat.bean.ConversationItemBean mItem;

  protected TpItemTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.wm.mxm.chat.bean.ConversationItemBean item);

  @Nullable
  public com.wm.mxm.chat.bean.ConversationItemBean getItem() {
    return mItem;
  }
}
