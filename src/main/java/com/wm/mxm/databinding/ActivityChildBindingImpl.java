/*
 * Binds one ChildBean to the child screen. setChildrenBean, or setVariable(1, bean), stores the
 * bean and sets dirty bit 0x1, and invalidateAll sets bit 0x2. Either step schedules
 * executeBindings, which copies the birthday into tvBirthday and checks the matching sex radio
 * button.
 */
package com.wm.mxm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wm.mxm.R;

/**
 * Holds the views of activity_child; binds childrenBean.
 */
public class ActivityChildBindingImpl extends ActivityChildBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 (tvBirthday, sex1, sex2) are found through their binding tags rather than
    // through this table, so only slots 4 and 5 are listed by id.
    sViewsWithIds.put(R.id.tv_child_num, 4);
    sViewsWithIds.put(R.id.btn_save, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.Button) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tags used for lookup are cleared once the views are found, leaving these views' tags
    // unset.
    this.tvBirthday.setTag(null);
    this.sex1.setTag(null);
    this.sex2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit and 0x1 is the childrenBean bit; executeBindings reacts to
      // either one through the mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    if (1 == variableId) {
      setChildrenBean((com.tp.common.base.bean.ChildBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setChildrenBean(@Nullable com.tp.common.base.bean.ChildBean ChildrenBean) {
    this.mChildrenBean = ChildrenBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    // The rebind runs later, so several sets before the next frame collapse into one
    // executeBindings pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String birthday = null;
    int sex = 0;
    // With a null bean the views still update, to null text and both buttons unchecked, because
    // birthday and sex keep their defaults of null and 0.
    if ((dirtyFlags & 0x3L) != 0 && mChildrenBean != null) {
        birthday = mChildrenBean.getBirthday();
        sex = mChildrenBean.getSex();
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, birthday);
        // Example: sex 1 checks sex1 and unchecks sex2, and sex 2 does the reverse; any other
        // value, such as 0, leaves both unchecked.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sex1, sex == 1);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sex2, sex == 2);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
