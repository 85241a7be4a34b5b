/*
 * Declares the typed binding for the tp_item_left_video_bubble layout. It exposes four views as
 * public final fields: a bubble frame, an avatar, a JCVideoPlayerStandard video player and a
 * linear container named rlRecordView. The static inflate and bind factories hand off to
 * ViewDataBinding, which builds the concrete subclass, and that subclass passes the located views
 * into the constructor. A ConversationItemBean is kept in mItem for setItem and getItem, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.wm.mxm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wm.mxm.R;
import com.wm.mxm.chat.bean.ConversationItemBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public abstract class TpItemLeftVideoBubbleBinding extends ViewDataBinding {
  /**
   * The bubble frame, assigned once in the constructor.
   */
  @NonNull
  public final FrameLayout flBubble;

  /**
   * The avatar image view, assigned once in the constructor.
   */
  @NonNull
  public final AppCompatImageView imgAvatar;

  /**
   * The video player view from the jcvideoplayer library; nothing in this class sets up its
   * source.
   */
  @NonNull
  public final JCVideoPlayerStandard jcVideo;

  /**
   * Typed as LinearLayout despite its name; it is assigned once in the constructor.
   */
  @NonNull
  public final LinearLayout rlRecordView;

  /**
   * Written by setItem in the subclass and read back by getItem; it stays null until an item is
   * set.
   */
  @Bindable
  protected ConversationItemBean mItem;

  /**
   * Each argument must match its named parameter, because the subclass reads them from array slots
   * in a different order.
   */
  protected TpItemLeftVideoBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBubble, AppCompatImageView imgAvatar, JCVideoPlayerStandard jcVideo,
      LinearLayout rlRecordView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBubble = flBubble;
    this.imgAvatar = imgAvatar;
    this.jcVideo = jcVideo;
    this.rlRecordView = rlRecordView;
  }

  public abstract void setItem(@Nullable ConversationItemBean item);

  @Nullable
  public ConversationItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static TpItemLeftVideoBubbleBinding inflate(@NonNull LayoutInflater inflater,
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
  public static TpItemLeftVideoBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TpItemLeftVideoBubbleBinding>inflateInternal(inflater, R.layout.tp_item_left_video_bubble, root, attachToRoot, component);
  }

  @NonNull
  public static TpItemLeftVideoBubbleBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static TpItemLeftVideoBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TpItemLeftVideoBubbleBinding>inflateInternal(inflater, R.layout.tp_item_left_video_bubble, null, false, component);
  }

  public static TpItemLeftVideoBubbleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TpItemLeftVideoBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from the tp_item_left_video_bubble
    // layout.
    return (TpItemLeftVideoBubbleBinding)bind(component, view, R.layout.tp_item_left_video_bubble);
  }
}
