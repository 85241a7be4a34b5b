/*
 * Holds references to every view of the profile screen, plus the userBean variable for a subclass
 * to bind. The subclass casts each view out of the slot array it maps and hands all sixteen to the
 * constructor. The fields are final, so each reference stays fixed for the binding's life. Callers
 * read or change views through these fields and set data through setUserBean.
 */
package com.wm.mxm.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tp.common.base.bean.UserBean;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binding for R.layout.activity_user_data: the user's profile form (userBean), the head image row,
 * the WeChat sync button and the children list.
 */
public abstract class ActivityUserDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddChild;

  @NonNull
  public final Button btnGetWx;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etProvince;

  @NonNull
  public final LinearLayout llHeadImsge;

  @NonNull
  public final RadioButton marriageStatus1;

  @NonNull
  public final RadioButton marriageStatus2;

  @NonNull
  public final PtrClassicFrameLayout ptrFrame;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scorllView;

  @NonNull
  public final RadioButton sex1;

  @NonNull
  public final RadioButton sex2;

  @NonNull
  public final TextView tvBirthday;

  /**
   * Holds the last value given to the subclass's setUserBean. getUserBean returns it unchanged,
   * and it may be null.
   */
  @Bindable
  protected UserBean mUserBean;

  /**
   * Views must be passed in the declared order. Each is stored as given, with no null or type
   * check beyond the parameter types.
   */
  protected ActivityUserDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddChild, Button btnGetWx, Button btnSave, EditText etCity, EditText etCountry,
      EditText etName, EditText etProvince, LinearLayout llHeadImsge, RadioButton marriageStatus1,
      RadioButton marriageStatus2, PtrClassicFrameLayout ptrFrame, RecyclerView rvList,
      NestedScrollView scorllView, RadioButton sex1, RadioButton sex2, TextView tvBirthday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddChild = btnAddChild;
    this.btnGetWx = btnGetWx;
    this.btnSave = btnSave;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etName = etName;
    this.etProvince = etProvince;
    this.llHeadImsge = llHeadImsge;
    this.marriageStatus1 = marriageStatus1;
    this.marriageStatus2 = marriageStatus2;
    this.ptrFrame = ptrFrame;
    this.rvList = rvList;
    this.scorllView = scorllView;
    this.sex1 = sex1;
    this.sex2 = sex2;
    this.tvBirthday = tvBirthday;
  }

  public abstract void setUserBean(@Nullable UserBean userBean);

  @Nullable
  public UserBean getUserBean() {
    return mUserBean;
  }
}
