/*
 * Exposes the meditation list screen's views: the background image, the pull-to-refresh frame, the
 * RecyclerView, and the play icon, SeekBar and time text. ActivityMeditationListBindingImpl passes
 * them to the protected constructor in that order.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_meditation_list: the meditation grid over a blurred cover, with the player bar.
 */
public abstract class ActivityMeditationListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBackground;

  @NonNull
  public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptrFrame;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final android.widget.ImageView ivPlay;

  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final android.widget.TextView tvRecordTime;

  /**
   * ptrFrame is typed as the library's PtrClassicFrameLayout, so the cast in
   * ActivityMeditationListBindingImpl fails if that slot holds another class.
   */
  protected ActivityMeditationListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBackground, in.srain.cube.views.ptr.PtrClassicFrameLayout ptrFrame, androidx.recyclerview.widget.RecyclerView rvList, android.widget.ImageView ivPlay, android.widget.SeekBar seekBar, android.widget.TextView tvRecordTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.ptrFrame = ptrFrame;
    this.rvList = rvList;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tvRecordTime = tvRecordTime;
  }
}
