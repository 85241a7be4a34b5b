/*
 * Declares the typed binding for the tp_item_bulletin layout, which callers fill through setItem
 * with a ConversationItemBean. The static inflate and bind factories hand off to ViewDataBinding,
 * which builds the concrete subclass. The item lives in the protected mItem field: the subclass
 * writes it and getItem reads it back. The overloads without a component supply DataBindingUtil's
 * default component and then call the Object-typed overloads.
 */
package com.wm.mxm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wm.mxm.R;
import com.wm.mxm.chat.bean.ConversationItemBean;

public abstract class TpItemBulletinBinding extends ViewDataBinding {
  /**
   * Shared state between setItem in the subclass and getItem here; it stays null until an item is
   * set.
   */
  @Bindable
  protected ConversationItemBean mItem;

  protected TpItemBulletinBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the item, flags it dirty and schedules the pass that copies its content
   * into the text view.
   */
  public abstract void setItem(@Nullable ConversationItemBean item);

  @Nullable
  public ConversationItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static TpItemBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go straight to LayoutInflater; a root with attachToRoot false only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TpItemBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TpItemBulletinBinding>inflateInternal(inflater, R.layout.tp_item_bulletin, root, attachToRoot, component);
  }

  @NonNull
  public static TpItemBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created with no parent, so it is detached and its XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TpItemBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TpItemBulletinBinding>inflateInternal(inflater, R.layout.tp_item_bulletin, null, false, component);
  }

  public static TpItemBulletinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TpItemBulletinBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from the tp_item_bulletin layout.
    return (TpItemBulletinBinding)bind(component, view, R.layout.tp_item_bulletin);
  }
}
