/*
 * Declares the settings screen's public views: a user-data row, account, about and clear-message
 * rows, and a logout Button. It also holds the bindable UserBean, whose setter the subclass
 * implements. The user name itself is shown in a private text view of the subclass, not in any of
 * these fields.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_setting: the user name (from userBean) and the setting rows.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvUserData;

  @NonNull
  public final android.widget.TextView btnAccountSetting;

  @NonNull
  public final android.widget.TextView btnAbout;

  @NonNull
  public final android.widget.TextView btnClearMsg;

  @NonNull
  public final android.widget.Button btnLoginOut;

  /**
   * Nullable; a null bean leaves the name text empty on the next pass.
   */
  @Bindable
  protected com.tp.common.base.bean.UserBean mUserBean;

  /**
   * The parameter order matches slots 2–6 of the subclass's array; slot 1 stays private there.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvUserData, android.widget.TextView btnAccountSetting, android.widget.TextView btnAbout, android.widget.TextView btnClearMsg, android.widget.Button btnLoginOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUserData = tvUserData;
    this.btnAccountSetting = btnAccountSetting;
    this.btnAbout = btnAbout;
    this.btnClearMsg = btnClearMsg;
    this.btnLoginOut = btnLoginOut;
  }

  public abstract void setUserBean(@Nullable com.tp.common.base.bean.UserBean userBean);

  @Nullable
  public com.tp.common.base.bean.UserBean getUserBean() {
    return mUserBean;
  }
}
