/*
 * Declares the views and the MeditationItemBean variable of one meditation_item_view row and
 * leaves setItem to the implementing class. The inflate methods create a new row from
 * R.layout.meditation_item_view, and bind wraps a row view that is already inflated. Overloads
 * without a component use DataBindingUtil's default component.
 */
package com.wm.mxm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.appfragment.utils.choosepic.XCRoundRectImageView;
import com.wm.mxm.R;
import com.wm.mxm.mine.meditation.MeditationItemBean;

public abstract class MeditationItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIsPlaying;

  @NonNull
  public final XCRoundRectImageView tvCover;

  @NonNull
  public final TextView tvTextTips;

  /**
   * Holds the last value passed to setItem; getItem returns it unchanged, null included.
   */
  @Bindable
  protected MeditationItemBean mItem;

  protected MeditationItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIsPlaying, XCRoundRectImageView tvCover, TextView tvTextTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIsPlaying = ivIsPlaying;
    this.tvCover = tvCover;
    this.tvTextTips = tvTextTips;
  }

  public abstract void setItem(@Nullable MeditationItemBean item);

  @Nullable
  public MeditationItemBean getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the returned row stays
   * unattached.
   */
  @NonNull
  public static MeditationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeditationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeditationItemViewBinding>inflateInternal(inflater, R.layout.meditation_item_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row takes no layout parameters from a container.
   */
  @NonNull
  public static MeditationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeditationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MeditationItemViewBinding>inflateInternal(inflater, R.layout.meditation_item_view, null, false, component);
  }

  /**
   * Expects the root view of an inflated meditation_item_view layout and uses the default
   * component.
   */
  public static MeditationItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeditationItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MeditationItemViewBinding) bind(component, view, R.layout.meditation_item_view);
  }
}
