package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.tp_item_un_support: a fixed text for messages this version cannot show.
 */
public abstract class TpItemUnSupportBinding extends ViewDataBinding {
  protected TpItemUnSupportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
