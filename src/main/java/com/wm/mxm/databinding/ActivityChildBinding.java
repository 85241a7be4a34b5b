/*
 * Declares the child screen's views and one bindable ChildBean held in mChildrenBean. The abstract
 * setter is implemented by ActivityChildBindingImpl, which stores the bean and schedules a rebind
 * that writes the birthday text and checks sex1 or sex2. getChildrenBean returns whatever was last
 * set, or null before any set.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_child: one child's birthday and sex (childrenBean), the number label and the save button.
 */
public abstract class ActivityChildBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvBirthday;

  @NonNull
  public final android.widget.RadioButton sex1;

  @NonNull
  public final android.widget.RadioButton sex2;

  @NonNull
  public final android.widget.TextView tvChildNum;

  @NonNull
  public final android.widget.Button btnSave;

  /**
   * Protected so ActivityChildBindingImpl can read it while binding; outside code goes through
   * getChildrenBean.
   */
  @Bindable
  protected com.tp.common.base.bean.ChildBean mChildrenBean;

  protected ActivityChildBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvBirthday, android.widget.RadioButton sex1, android.widget.RadioButton sex2, android.widget.TextView tvChildNum, android.widget.Button btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBirthday = tvBirthday;
    this.sex1 = sex1;
    this.sex2 = sex2;
    this.tvChildNum = tvChildNum;
    this.btnSave = btnSave;
  }

  /**
   * ActivityChildBindingImpl also routes setVariable with id 1 here, so both paths store the bean
   * and request a rebind.
   */
  public abstract void setChildrenBean(@Nullable com.tp.common.base.bean.ChildBean childrenBean);

  @Nullable
  public com.tp.common.base.bean.ChildBean getChildrenBean() {
    return mChildrenBean;
  }
}
