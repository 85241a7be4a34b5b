/*
 * Exposes the guide screen's pager, start button, dot container and red dot as public final
 * fields. ActivityGuideBindingImpl's constructor fills them once, in that order.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_guide: the guide pager, its dot row, the moving red dot and the start button.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager vpGuide;

  @NonNull
  public final android.widget.Button startBtn;

  @NonNull
  public final android.widget.LinearLayout llContainer;

  @NonNull
  public final android.widget.ImageView ivRed;

  /**
   * The argument order must match the casts in ActivityGuideBindingImpl, which pass slots 1 to 4.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager.widget.ViewPager vpGuide, android.widget.Button startBtn, android.widget.LinearLayout llContainer, android.widget.ImageView ivRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpGuide = vpGuide;
    this.startBtn = startBtn;
    this.llContainer = llContainer;
    this.ivRed = ivRed;
  }
}
