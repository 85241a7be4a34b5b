/*
 * Exposes the login screen's eight views as public final fields: two EditTexts for account and
 * code, the get-code and login Buttons, the tvHintSend text, the chkPrivacy CheckBox, and
 * btnPrivacy and tvRegWechat, which are both TextViews. ActivityLoginBindingImpl casts its slots 1
 * to 8 into these fields in constructor order, and no variable is bound.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_login: phone and code fields, the code and login buttons, the privacy box and link, WeChat login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText registerEtAccount;

  @NonNull
  public final android.widget.EditText registerEtCode;

  @NonNull
  public final android.widget.Button btnGetcode;

  @NonNull
  public final android.widget.TextView tvHintSend;

  @NonNull
  public final android.widget.Button btnLogin;

  @NonNull
  public final android.widget.CheckBox chkPrivacy;

  @NonNull
  public final android.widget.TextView btnPrivacy;

  @NonNull
  public final android.widget.TextView tvRegWechat;

  /**
   * Parameter order is slot order. Swapping two parameters of the same type would still compile
   * but would wire the wrong view to each field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText registerEtAccount, android.widget.EditText registerEtCode, android.widget.Button btnGetcode, android.widget.TextView tvHintSend, android.widget.Button btnLogin, android.widget.CheckBox chkPrivacy, android.widget.TextView btnPrivacy, android.widget.TextView tvRegWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerEtAccount = registerEtAccount;
    this.registerEtCode = registerEtCode;
    this.btnGetcode = btnGetcode;
    this.tvHintSend = tvHintSend;
    this.btnLogin = btnLogin;
    this.chkPrivacy = chkPrivacy;
    this.btnPrivacy = btnPrivacy;
    this.tvRegWechat = tvRegWechat;
  }
}
