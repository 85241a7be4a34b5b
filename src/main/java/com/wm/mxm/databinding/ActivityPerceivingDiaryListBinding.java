/*
 * Exposes the diary count text, the diary RecyclerView and the add Button as public final fields,
 * which the subclass supplies once through the constructor.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_perceiving_diary_list: the diary count, the list and the add button.
 */
public abstract class ActivityPerceivingDiaryListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final android.widget.Button btnAdd;

  /**
   * The parameter order follows slots 1–3 of the subclass's array.
   */
  protected ActivityPerceivingDiaryListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCount, androidx.recyclerview.widget.RecyclerView rvList, android.widget.Button btnAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.rvList = rvList;
    this.btnAdd = btnAdd;
  }
}
