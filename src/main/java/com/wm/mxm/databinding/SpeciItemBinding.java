/*
 * Exposes the specialist row's fields text, tag layout and booking button, plus the item variable.
 * The subclass fills the avatar, name and title from the item, while these three views are never
 * written by the binding.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.speci_item: one specialist (item) with avatar, name and title; fields, tags and the booking button are set by SpeciListActivity.
 */
public abstract class SpeciItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView fields;

  @NonNull
  public final com.wm.mxm.mine.help.LineBreakLayout lineBreakLayout;

  @NonNull
  public final android.widget.Button btnBooking;

  /**
   * The subclass's rebind pass reads this field. getItem returns it as last set, possibly null.
   */
  @Bindable
  protected com.wm.mxm.mine.help.SpeciItemBean mItem;

  protected SpeciItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView fields, com.wm.mxm.mine.help.LineBreakLayout lineBreakLayout, android.widget.Button btnBooking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fields = fields;
    this.lineBreakLayout = lineBreakLayout;
    this.btnBooking = btnBooking;
  }

  /**
   * The implementation must accept null. The one shown then binds null name and title text.
   */
  public abstract void setItem(@Nullable com.wm.mxm.mine.help.SpeciItemBean item);

  @Nullable
  public com.wm.mxm.mine.help.SpeciItemBean getItem() {
    return mItem;
  }
}
