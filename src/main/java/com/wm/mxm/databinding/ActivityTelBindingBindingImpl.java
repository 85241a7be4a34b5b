/*
 * Keeps the phone field in step with userBean. setUserBean stores the bean, sets dirty bit 0x1 and
 * schedules a pass, and executeBindings then writes getTelnum() into registerEtAccount.
 * invalidateAll sets bit 0x2 instead, so a full refresh rewrites the field even when no new bean
 * was given. Both bits are read and cleared under the object's lock before any view is touched.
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
 * Holds the views of activity_tel_binding; binds userBean.
 */
public class ActivityTelBindingBindingImpl extends ActivityTelBindingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to a slot index in the array mapBindings returns. Slot 0 is the root, and slot
    // 1, the phone field, has no id entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.register_et_code, 2);
    sViewsWithIds.put(R.id.btn_getcode, 3);
    sViewsWithIds.put(R.id.tv_hint_send, 4);
    sViewsWithIds.put(R.id.btn_bind, 5);
    sViewsWithIds.put(R.id.btn_unbind, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityTelBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are seven slots: the root plus the six views passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityTelBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.registerEtAccount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only variable id 7 is accepted. Its value is cast to UserBean, so a non-null value of
    // another type throws ClassCastException, and every other id returns false.
    if (7 == variableId) {
      setUserBean((com.tp.common.base.bean.UserBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setUserBean(@Nullable com.tp.common.base.bean.UserBean UserBean) {
    this.mUserBean = UserBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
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
    java.lang.String userBeanTelnum = null;
    // Either bit is enough to rebind. With 0x2 from invalidateAll and a null bean, userBeanTelnum
    // stays null and the phone field is given null text.
    if ((dirtyFlags & 0x3L) != 0 && mUserBean != null) {
        userBeanTelnum = mUserBean.getTelnum();
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerEtAccount, userBeanTelnum);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
