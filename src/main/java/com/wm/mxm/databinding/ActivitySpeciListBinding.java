/*
 * Exposes the specialist list's PtrClassicFrameLayout and its RecyclerView as public final fields,
 * set once by the subclass constructor.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_speci_list: the pull-to-refresh list of specialists.
 */
public abstract class ActivitySpeciListBinding extends ViewDataBinding {
  @NonNull
  public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptrFrame;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  /**
   * The parameters follow slots 1 and 2 of the subclass's array, in that order.
   */
  protected ActivitySpeciListBinding(Object _bindingComponent, View _root, int _localFieldCount, in.srain.cube.views.ptr.PtrClassicFrameLayout ptrFrame, androidx.recyclerview.widget.RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ptrFrame = ptrFrame;
    this.rvList = rvList;
  }
}
