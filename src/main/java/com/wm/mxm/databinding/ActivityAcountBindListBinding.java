/*
 * Exposes the account binding screen's views as public final fields: the btnAccount row with its
 * tel and telTips texts, wxTips and btnDropUserData. ActivityAcountBindListBindingImpl finds them
 * in the inflated tree and hands them to the protected constructor in that order.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_acount_bind_list: the phone row (number, bound tips), the WeChat tips and the drop-user-data button.
 */
public abstract class ActivityAcountBindListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout btnAccount;

  @NonNull
  public final android.widget.TextView tel;

  @NonNull
  public final android.widget.TextView telTips;

  @NonNull
  public final android.widget.TextView wxTips;

  @NonNull
  public final android.widget.Button btnDropUserData;

  /**
   * btnAccount comes in as a LinearLayout and btnDropUserData as a Button, so the casts in
   * ActivityAcountBindListBindingImpl must keep these types.
   */
  protected ActivityAcountBindListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout btnAccount, android.widget.TextView tel, android.widget.TextView telTips, android.widget.TextView wxTips, android.widget.Button btnDropUserData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccount = btnAccount;
    this.tel = tel;
    this.telTips = telTips;
    this.wxTips = wxTips;
    this.btnDropUserData = btnDropUserData;
  }
}
