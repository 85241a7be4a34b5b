/*
 * Declares the views and the NotificationItemBean variable of one notification_item row: a title
 * text, a tips text and an unread marker view. setItem is left abstract for the implementing
 * class. The inflate methods create a new row from R.layout.notification_item, and bind wraps a
 * row view that is already inflated. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.wm.mxm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wm.mxm.R;
import com.wm.mxm.mine.notification.NotificationItemBean;

public abstract class NotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewUnreadPoint;

  /**
   * Holds the last value passed to setItem; getItem returns it unchanged, null included.
   */
  @Bindable
  protected NotificationItemBean mItem;

  protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView tvTips, View viewUnreadPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tvTips = tvTips;
    this.viewUnreadPoint = viewUnreadPoint;
  }

  public abstract void setItem(@Nullable NotificationItemBean item);

  @Nullable
  public NotificationItemBean getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the row is returned
   * unattached.
   */
  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationItemBinding>inflateInternal(inflater, R.layout.notification_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row takes no layout parameters from a container.
   */
  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationItemBinding>inflateInternal(inflater, R.layout.notification_item, null, false, component);
  }

  /**
   * Expects the root view of an inflated notification_item layout and uses the default component.
   */
  public static NotificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationItemBinding) bind(component, view, R.layout.notification_item);
  }
}
