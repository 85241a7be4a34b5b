/*
 * Exposes the about screen's five views as public final fields, so screens reach them without
 * looking them up. ActivityAboutBindingImpl finds them in the inflated tree and passes them to the
 * protected constructor in the order tvLogo, tvVersionName, btnUpdate, tvPrivacy, tvContact.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_about: the logo, the version name, the update button, the privacy and contact rows.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvLogo;

  @NonNull
  public final android.widget.TextView tvVersionName;

  @NonNull
  public final android.widget.Button btnUpdate;

  @NonNull
  public final android.widget.TextView tvPrivacy;

  @NonNull
  public final android.widget.TextView tvContact;

  /**
   * The int passed through is the number of observable fields the binding watches;
   * ActivityAboutBindingImpl passes 0 because nothing here is observed.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvLogo, android.widget.TextView tvVersionName, android.widget.Button btnUpdate, android.widget.TextView tvPrivacy, android.widget.TextView tvContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLogo = tvLogo;
    this.tvVersionName = tvVersionName;
    this.btnUpdate = btnUpdate;
    this.tvPrivacy = tvPrivacy;
    this.tvContact = tvContact;
  }
}
