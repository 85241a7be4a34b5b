/*
 * Declares the typed binding for the tp_item_left_voice_bubble layout. It exposes five views as
 * public final fields: a bubble container, an avatar, a play icon, a seek bar and a record-time
 * text view. The static inflate and bind factories hand off to ViewDataBinding, which builds the
 * concrete subclass from the inflated view and passes the located views into the constructor. A
 * ConversationItemBean is kept in the protected mItem field, written through setItem and read by
 * getItem. The overloads without a component use DataBindingUtil's default component.
 */
package com.wm.mxm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wm.mxm.R;
import com.wm.mxm.chat.bean.ConversationItemBean;

public abstract class TpItemLeftVoiceBubbleBinding extends ViewDataBinding {
  /**
   * Typed as RelativeLayout even though it is named flBubble.
   */
  @NonNull
  public final RelativeLayout flBubble;

  /**
   * The avatar image view, assigned once in the constructor.
   */
  @NonNull
  public final AppCompatImageView imgAvatar;

  /**
   * The play icon view; nothing in this class changes its image.
   */
  @NonNull
  public final ImageView ivPlay;

  /**
   * The progress bar for playback; its range and value are left to callers.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * The text view for the recorded duration.
   */
  @NonNull
  public final TextView tvRecordTime;

  /**
   * Written by setItem in the subclass and read back by getItem; it stays null until an item is
   * set.
   */
  @Bindable
  protected ConversationItemBean mItem;

  /**
   * The views arrive already located by the subclass, and each is assigned once to its matching
   * field.
   */
  protected TpItemLeftVoiceBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout flBubble, AppCompatImageView imgAvatar, ImageView ivPlay, SeekBar seekBar,
      TextView tvRecordTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBubble = flBubble;
    this.imgAvatar = imgAvatar;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tvRecordTime = tvRecordTime;
  }

  public abstract void setItem(@Nullable ConversationItemBean item);

  @Nullable
  public ConversationItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static TpItemLeftVoiceBubbleBinding inflate(@NonNull LayoutInflater inflater,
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
  public static TpItemLeftVoiceBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TpItemLeftVoiceBubbleBinding>inflateInternal(inflater, R.layout.tp_item_left_voice_bubble, root, attachToRoot, component);
  }

  @NonNull
  public static TpItemLeftVoiceBubbleBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static TpItemLeftVoiceBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TpItemLeftVoiceBubbleBinding>inflateInternal(inflater, R.layout.tp_item_left_voice_bubble, null, false, component);
  }

  public static TpItemLeftVoiceBubbleBinding bind(@NonNull View view) {
    // Uses the default component and then the Object-typed overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TpItemLeftVoiceBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from the tp_item_left_voice_bubble
    // layout.
    return (TpItemLeftVoiceBubbleBinding)bind(component, view, R.layout.tp_item_left_voice_bubble);
  }
}
