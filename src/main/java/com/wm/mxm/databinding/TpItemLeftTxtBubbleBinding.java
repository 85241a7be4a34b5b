/*
 * Declares the typed binding for the tp_item_left_txt_bubble layout. It exposes six views as
 * public final fields: an avatar, a content text view, an audio row holding a play icon and a seek
 * bar, and a record-time text view. The static inflate and bind factories hand off to
 * ViewDataBinding, which builds the concrete subclass, and that subclass hands the located views
 * to the constructor in parameter order. A ConversationItemBean is kept in mItem for setItem and
 * getItem, and the overloads without a component use DataBindingUtil's default component.
 */
package com.wm.mxm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class TpItemLeftTxtBubbleBinding extends ViewDataBinding {
  /**
   * The avatar image view, assigned once in the constructor.
   */
  @NonNull
  public final AppCompatImageView imgAvatar;

  /**
   * The play icon inside the audio row.
   */
  @NonNull
  public final ImageView ivPlay;

  /**
   * The container that holds the play icon, the seek bar and the record time.
   */
  @NonNull
  public final LinearLayout llAudio;

  /**
   * The progress bar in the audio row; nothing in this class sets its range or value.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * The text view for message content; it is not filled from mItem by these bindings.
   */
  @NonNull
  public final TextView tvContent;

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
   * Each argument must match its named parameter, because the subclass reads them from array slots
   * in a different order.
   */
  protected TpItemLeftTxtBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgAvatar, ImageView ivPlay, LinearLayout llAudio, SeekBar seekBar,
      TextView tvContent, TextView tvRecordTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.ivPlay = ivPlay;
    this.llAudio = llAudio;
    this.seekBar = seekBar;
    this.tvContent = tvContent;
    this.tvRecordTime = tvRecordTime;
  }

  public abstract void setItem(@Nullable ConversationItemBean item);

  @Nullable
  public ConversationItemBean getItem() {
    return mItem;
  }

  @NonNull
  public static TpItemLeftTxtBubbleBinding inflate(@NonNull LayoutInflater inflater,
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
  public static TpItemLeftTxtBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TpItemLeftTxtBubbleBinding>inflateInternal(inflater, R.layout.tp_item_left_txt_bubble, root, attachToRoot, component);
  }

  @NonNull
  public static TpItemLeftTxtBubbleBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static TpItemLeftTxtBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TpItemLeftTxtBubbleBinding>inflateInternal(inflater, R.layout.tp_item_left_txt_bubble, null, false, component);
  }

  public static TpItemLeftTxtBubbleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TpItemLeftTxtBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from the tp_item_left_txt_bubble layout.
    return (TpItemLeftTxtBubbleBinding)bind(component, view, R.layout.tp_item_left_txt_bubble);
  }
}
