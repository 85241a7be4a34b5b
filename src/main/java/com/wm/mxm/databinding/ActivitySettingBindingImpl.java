/*
 * Maps the settings layout into a 7-slot array: slots 2–6 go to the base class, and the root
 * LinearLayout and a private name TextView stay in slots 0 and 1. setUserBean (variable id 7)
 * stores the bean, raises bit 0x1 and schedules a rebind. executeBindings clears the flags under
 * the lock and writes the bean's user name into slot 1 whenever bit 0x1 or bit 0x2 is set.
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
 * Holds the views of activity_setting; binds userBean.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The numbering starts at 2 because slot 1 is the name TextView, which mapBindings finds by
    // its binding tag since it has a bound expression.
    sViewsWithIds.put(R.id.tv_user_data, 2);
    sViewsWithIds.put(R.id.btn_account_setting, 3);
    sViewsWithIds.put(R.id.btn_about, 4);
    sViewsWithIds.put(R.id.btn_clear_msg, 5);
    sViewsWithIds.put(R.id.btn_login_out, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The highest slot is 6, so the array needs 7 entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.Button) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // Clears the binding tag on the name TextView after it is captured.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 forces the first pass, which runs before any bean is set and writes a null name.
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
    // 7 is the id that setUserBean notifies; other ids return false, and a value of the wrong type
    // throws ClassCastException.
    if (7 == variableId) {
      setUserBean((com.tp.common.base.bean.UserBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setUserBean(@Nullable com.tp.common.base.bean.UserBean UserBean) {
    // The bean is stored first, so the pass scheduled below reads it.
    this.mUserBean = UserBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    // Only schedules the pass, so repeated sets collapse into a single write.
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
      // Zeroing the flags under the lock means a set during this pass raises a new bit and
      // triggers another pass.
      mDirtyFlags = 0;
    }
    java.lang.String userBeanUserName = null;
    // getUserName is not called on a null bean, so userBeanUserName stays null.
    if ((dirtyFlags & 0x3L) != 0 && mUserBean != null) {
        userBeanUserName = mUserBean.getUserName();
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // A null name empties the view, and an unchanged name is not written again.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userBeanUserName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
