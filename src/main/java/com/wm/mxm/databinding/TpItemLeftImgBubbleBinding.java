/*
 * Declares the typed binding for the tp_item_left_img_bubble layout. It exposes three of its views
 * as public final fields: the bubble container, the avatar image and the picture image. The static
 * inflate and bind factories hand off to ViewDataBinding, which builds the concrete subclass, and
 * that subclass passes the located views into the constructor. A ConversationItemBean is kept in
 * the protected mItem field for setItem and getItem. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.wm.mxm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wm.mxm.R;
import com.wm.mxm.chat.bean.ConversationItemBean;

public abstract class TpItemLeftImgBubbleBinding extends ViewDataBinding {
  /**
   * Marked non-null and assigned once in the constructor; it wraps the bubble's content.
   */
  @NonNull
  public final FrameLayout flBubble;

  /**
   * The avatar image view, marked non-null and assigned once in the constructor.
   */
  @NonNull
  public final AppCompatImageView imgAvatar;

  /**
   * The picture image view inside the bubble, assigned once in the constructor.
   */
  @NonNull
  public final AppCompatImageView imgPic;

  /**
   * Written by setItem in the subclass and read back by getItem; it stays null until an item is
   * set.
   */
  @Bindable
  protected ConversationItemBean mItem;

  /**
   * The views arrive already located by the subclass; each argument must match its named
   * parameter, because the bindings array holds them in a different order.
   */
  protected TpItemLeftImgBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBubble, AppCompatImageView imgAvatar, AppCompatImageView imgPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBubble = flBubble;
    this.imgAvatar = imgAvatar;
    this.imgPic = imgPic;
  }

  public abstract void setItem(@Nullable ConversationItemBean item);

  @Nullable
  public ConversationItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static TpItemLeftImgBubbleBinding inflate(@NonNull LayoutInflater inflater,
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
  public static TpItemLeftImgBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TpItemLeftImgBubbleBinding>inflateInternal(inflater, R.layout.tp_item_left_img_bubble, root, attachToRoot, component);
  }

  @NonNull
  public static TpItemLeftImgBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is created detached and its XML layout parameters are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TpItemLeftImgBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TpItemLeftImgBubbleBinding>inflateInternal(inflater, R.layout.tp_item_left_img_bubble, null, false, component);
  }

  public static TpItemLeftImgBubbleBinding bind(@NonNull View view) {
    // Uses the default component and then the Object-typed overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TpItemLeftImgBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from the tp_item_left_img_bubble layout.
    return (TpItemLeftImgBubbleBinding)bind(component, view, R.layout.tp_item_left_img_bubble);
  }
}
