/*
 * Declares the meditation main screen's views (the cover, title, more link, play icon, SeekBar and
 * time text) and one bindable DescriptionBean. Its setter is abstract, so a subclass must store
 * the bean and schedule the rebind. getDescriptionBean returns the last bean set, or null before
 * any set.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_meditation_main: the meditation introduction (descriptionBean) and the preferred track with its player bar.
 */
public abstract class ActivityMeditationMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivItemCover;

  @NonNull
  public final android.widget.TextView tvItemTitle;

  @NonNull
  public final android.widget.TextView tvMore;

  @NonNull
  public final android.widget.ImageView ivPlay;

  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final android.widget.TextView tvRecordTime;

  /**
   * Protected so the implementing subclass can read it while binding; outside code goes through
   * getDescriptionBean.
   */
  @Bindable
  protected com.wm.mxm.mine.meditation.DescriptionBean mDescriptionBean;

  /**
   * The bean is not a constructor argument, so it stays null until setDescriptionBean is called.
   */
  protected ActivityMeditationMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivItemCover, android.widget.TextView tvItemTitle, android.widget.TextView tvMore, android.widget.ImageView ivPlay, android.widget.SeekBar seekBar, android.widget.TextView tvRecordTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemCover = ivItemCover;
    this.tvItemTitle = tvItemTitle;
    this.tvMore = tvMore;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tvRecordTime = tvRecordTime;
  }

  public abstract void setDescriptionBean(@Nullable com.wm.mxm.mine.meditation.DescriptionBean descriptionBean);

  @Nullable
  public com.wm.mxm.mine.meditation.DescriptionBean getDescriptionBean() {
    return mDescriptionBean;
  }
}
