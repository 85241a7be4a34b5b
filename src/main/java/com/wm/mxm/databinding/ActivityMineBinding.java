/*
 * Exposes six views of the Mine screen as public final fields: the setting, diary, meditation and
 * specialist-list rows, the notification row and its unread dot. The subclass supplies these
 * fields once through the constructor, and the class has no bindable variable.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_mine: the links of the Mine screen and the unread dot of the notification row.
 */
public abstract class ActivityMineBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSetting;

  @NonNull
  public final android.widget.LinearLayout llNotification;

  @NonNull
  public final android.view.View viewUnreadPoint;

  @NonNull
  public final android.widget.TextView tvPerceivingDiary;

  @NonNull
  public final android.widget.TextView tvMeditation;

  @NonNull
  public final android.widget.TextView tvSpeciList;

  /**
   * The parameter order must match the slots the subclass passes in; swapping two views of the
   * same type would go unnoticed, and a type mismatch fails with ClassCastException there.
   */
  protected ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvSetting, android.widget.LinearLayout llNotification, android.view.View viewUnreadPoint, android.widget.TextView tvPerceivingDiary, android.widget.TextView tvMeditation, android.widget.TextView tvSpeciList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSetting = tvSetting;
    this.llNotification = llNotification;
    this.viewUnreadPoint = viewUnreadPoint;
    this.tvPerceivingDiary = tvPerceivingDiary;
    this.tvMeditation = tvMeditation;
    this.tvSpeciList = tvSpeciList;
  }
}
