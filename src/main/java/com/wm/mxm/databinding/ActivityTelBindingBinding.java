/*
 * Declares the views of the phone-binding screen and its userBean variable. The implementing
 * subclass supplies setUserBean and fills the phone field from the bean when bindings run.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_tel_binding: the phone field (prefilled from userBean), the code field and button, the bind and unbind buttons.
 */
public abstract class ActivityTelBindingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText registerEtAccount;

  @NonNull
  public final android.widget.EditText registerEtCode;

  @NonNull
  public final android.widget.Button btnGetcode;

  @NonNull
  public final android.widget.TextView tvHintSend;

  @NonNull
  public final android.widget.Button btnBind;

  @NonNull
  public final android.widget.Button btnUnbind;

  /**
   * The subclass's setUserBean sets this field. A rebind pass reads it to get the phone number.
   */
  @Bindable
  protected com.tp.common.base.bean.UserBean mUserBean;

  /**
   * Each view is stored as the subclass passes it, after being cast out of its mapped slot array.
   * The fields are final and are never reassigned.
   */
  protected ActivityTelBindingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText registerEtAccount, android.widget.EditText registerEtCode, android.widget.Button btnGetcode, android.widget.TextView tvHintSend, android.widget.Button btnBind, android.widget.Button btnUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerEtAccount = registerEtAccount;
    this.registerEtCode = registerEtCode;
    this.btnGetcode = btnGetcode;
    this.tvHintSend = tvHintSend;
    this.btnBind = btnBind;
    this.btnUnbind = btnUnbind;
  }

  /**
   * The implementation stores the bean and schedules a rebind. A null bean is accepted and gives
   * the phone field null text.
   */
  public abstract void setUserBean(@Nullable com.tp.common.base.bean.UserBean userBean);

  @Nullable
  public com.tp.common.base.bean.UserBean getUserBean() {
    return mUserBean;
  }
}
