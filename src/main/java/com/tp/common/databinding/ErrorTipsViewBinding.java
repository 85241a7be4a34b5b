package com.tp.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.error_tips_view: the tips of a FailTipsBean, shown when a list failed to load.
 */
public abstract class ErrorTipsViewBinding extends ViewDataBinding {
  @Bindable
  protected com.tp.common.base.bean.FailTipsBean mItem;

  protected ErrorTipsViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.tp.common.base.bean.FailTipsBean item);

  @Nullable
  public com.tp.common.base.bean.FailTipsBean getItem() {
    return mItem;
  }
}
