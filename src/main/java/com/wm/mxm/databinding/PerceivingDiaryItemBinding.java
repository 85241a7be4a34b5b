/*
 * Keeps the three views of a diary row as public fields. Nothing here reads data into them, so any
 * content comes from code outside this class.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.perceiving_diary_item: a sliding row with the diary text and its delete view.
 */
public abstract class PerceivingDiaryItemBinding extends ViewDataBinding {
  @NonNull
  public final com.wm.mxm.mine.perceivingdiary.SlideLayout slideLayout;

  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.TextView tvDelete;

  /**
   * Each reference is stored as passed and is never reassigned.
   */
  protected PerceivingDiaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.wm.mxm.mine.perceivingdiary.SlideLayout slideLayout, android.widget.TextView content, android.widget.TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slideLayout = slideLayout;
    this.content = content;
    this.tvDelete = tvDelete;
  }
}
