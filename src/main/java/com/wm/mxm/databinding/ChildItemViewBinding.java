/*
 * Declares the views and the ChildBean variable of one child_item_view row and leaves setItem to
 * the implementing class. The static inflate methods build a new row from
 * R.layout.child_item_view, and bind wraps a row view that is already inflated. The overloads that
 * take no component fall back to DataBindingUtil's default component.
 */
package com.wm.mxm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tp.common.base.bean.ChildBean;
import com.wm.mxm.R;

public abstract class ChildItemViewBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton sex1;

  @NonNull
  public final RadioButton sex2;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvChildNum;

  @NonNull
  public final View viewItemLine;

  /**
   * Holds the last value passed to setItem; getItem returns it unchanged, including null.
   */
  @Bindable
  protected ChildBean mItem;

  protected ChildItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton sex1, RadioButton sex2, TextView tvBirthday, TextView tvChildNum,
      View viewItemLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sex1 = sex1;
    this.sex2 = sex2;
    this.tvBirthday = tvBirthday;
    this.tvChildNum = tvChildNum;
    this.viewItemLine = viewItemLine;
  }

  public abstract void setItem(@Nullable ChildBean item);

  @Nullable
  public ChildBean getItem() {
    return mItem;
  }

  /**
   * Delegates to the component overload. With attachToRoot false, the parent only supplies layout
   * parameters and the row is returned unattached.
   */
  @NonNull
  public static ChildItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChildItemViewBinding>inflateInternal(inflater, R.layout.child_item_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is attached to nothing and takes no layout parameters from
   * a container.
   */
  @NonNull
  public static ChildItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChildItemViewBinding>inflateInternal(inflater, R.layout.child_item_view, null, false, component);
  }

  /**
   * Expects the root view of an inflated child_item_view layout and uses the default component.
   */
  public static ChildItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChildItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChildItemViewBinding) bind(component, view, R.layout.child_item_view);
  }
}
