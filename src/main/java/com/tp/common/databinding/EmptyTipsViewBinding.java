/*
 * Declares the item variable of empty_tips_view's binding; the Impl subclass stores it in mItem
 * and rebinds, and getItem reads back whatever was last set, null included.
 */
package com.tp.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.empty_tips_view: the tips of an EmptyTipsBean, shown when a list is empty.
 */
public abstract class EmptyTipsViewBinding extends ViewDataBinding {
  @Bindable
  protected com.tp.common.base.EmptyTipsBean mItem;

  protected EmptyTipsViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by EmptyTipsViewBindingImpl, which marks the item dirty and asks for a rebind.
   */
  public abstract void setItem(@Nullable com.tp.common.base.EmptyTipsBean item);

  @Nullable
  public com.tp.common.base.EmptyTipsBean getItem() {
    return mItem;
  }
}
