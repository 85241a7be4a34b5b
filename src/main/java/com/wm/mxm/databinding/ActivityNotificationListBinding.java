/*
 * Exposes the notice count text, the PtrClassicFrameLayout and its RecyclerView from the
 * notification list layout as public final fields, which the subclass fills once through the
 * constructor.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_notification_list: the count and the pull-to-refresh list of notices.
 */
public abstract class ActivityNotificationListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptrFrame;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  /**
   * The parameter order matches slots 1–3 of the subclass's binding array.
   */
  protected ActivityNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCount, in.srain.cube.views.ptr.PtrClassicFrameLayout ptrFrame, androidx.recyclerview.widget.RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.ptrFrame = ptrFrame;
    this.rvList = rvList;
  }
}
