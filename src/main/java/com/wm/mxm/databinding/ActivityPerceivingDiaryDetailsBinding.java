/*
 * Declares the perceiving diary form: five EditTexts, a LinearLayout, six cbMaked check boxes and
 * thirteen cbResponse check boxes, all public final and set once by the subclass constructor. Its
 * one bindable value, focusable, is stored in mFocusable. The subclass implements setFocusable
 * and, on rebind, applies it to the five EditTexts only.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_perceiving_diary_details: the diary form; focusable makes its text fields editable.
 */
public abstract class ActivityPerceivingDiaryDetailsBinding extends ViewDataBinding {
  /**
   * etMatter, etThought, etBehavior, etNewIdea and etNewResult are the only views whose
   * focusability the focusable variable controls; the other views here are never written by the
   * binding.
   */
  @NonNull
  public final android.widget.EditText etMatter;

  @NonNull
  public final android.widget.EditText etThought;

  @NonNull
  public final android.widget.EditText etBehavior;

  @NonNull
  public final android.widget.EditText etNewIdea;

  @NonNull
  public final android.widget.EditText etNewResult;

  @NonNull
  public final android.widget.LinearLayout llView;

  /**
   * The six cbMaked boxes and the thirteen cbResponse boxes below are handed out as plain
   * references; the binding never sets their checked state.
   */
  @NonNull
  public final android.widget.CheckBox cbMaked1;

  @NonNull
  public final android.widget.CheckBox cbMaked2;

  @NonNull
  public final android.widget.CheckBox cbMaked3;

  @NonNull
  public final android.widget.CheckBox cbMaked4;

  @NonNull
  public final android.widget.CheckBox cbMaked5;

  @NonNull
  public final android.widget.CheckBox cbMaked6;

  @NonNull
  public final android.widget.CheckBox cbResponse1;

  @NonNull
  public final android.widget.CheckBox cbResponse2;

  @NonNull
  public final android.widget.CheckBox cbResponse3;

  @NonNull
  public final android.widget.CheckBox cbResponse4;

  @NonNull
  public final android.widget.CheckBox cbResponse5;

  @NonNull
  public final android.widget.CheckBox cbResponse6;

  @NonNull
  public final android.widget.CheckBox cbResponse7;

  @NonNull
  public final android.widget.CheckBox cbResponse8;

  @NonNull
  public final android.widget.CheckBox cbResponse9;

  @NonNull
  public final android.widget.CheckBox cbResponse10;

  @NonNull
  public final android.widget.CheckBox cbResponse11;

  @NonNull
  public final android.widget.CheckBox cbResponse12;

  @NonNull
  public final android.widget.CheckBox cbResponse13;

  /**
   * Nullable, and a null value is treated as false when it is applied to the EditTexts.
   */
  @Bindable
  protected java.lang.Boolean mFocusable;

  /**
   * The 25 view parameters must follow slots 1–25 of the subclass's array in the same order, or
   * the casts there misplace same-typed views.
   */
  protected ActivityPerceivingDiaryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etMatter, android.widget.EditText etThought, android.widget.EditText etBehavior, android.widget.EditText etNewIdea, android.widget.EditText etNewResult, android.widget.LinearLayout llView, android.widget.CheckBox cbMaked1, android.widget.CheckBox cbMaked2, android.widget.CheckBox cbMaked3, android.widget.CheckBox cbMaked4, android.widget.CheckBox cbMaked5, android.widget.CheckBox cbMaked6, android.widget.CheckBox cbResponse1, android.widget.CheckBox cbResponse2, android.widget.CheckBox cbResponse3, android.widget.CheckBox cbResponse4, android.widget.CheckBox cbResponse5, android.widget.CheckBox cbResponse6, android.widget.CheckBox cbResponse7, android.widget.CheckBox cbResponse8, android.widget.CheckBox cbResponse9, android.widget.CheckBox cbResponse10, android.widget.CheckBox cbResponse11, android.widget.CheckBox cbResponse12, android.widget.CheckBox cbResponse13) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMatter = etMatter;
    this.etThought = etThought;
    this.etBehavior = etBehavior;
    this.etNewIdea = etNewIdea;
    this.etNewResult = etNewResult;
    this.llView = llView;
    this.cbMaked1 = cbMaked1;
    this.cbMaked2 = cbMaked2;
    this.cbMaked3 = cbMaked3;
    this.cbMaked4 = cbMaked4;
    this.cbMaked5 = cbMaked5;
    this.cbMaked6 = cbMaked6;
    this.cbResponse1 = cbResponse1;
    this.cbResponse2 = cbResponse2;
    this.cbResponse3 = cbResponse3;
    this.cbResponse4 = cbResponse4;
    this.cbResponse5 = cbResponse5;
    this.cbResponse6 = cbResponse6;
    this.cbResponse7 = cbResponse7;
    this.cbResponse8 = cbResponse8;
    this.cbResponse9 = cbResponse9;
    this.cbResponse10 = cbResponse10;
    this.cbResponse11 = cbResponse11;
    this.cbResponse12 = cbResponse12;
    this.cbResponse13 = cbResponse13;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind rather than
   * touching the views at once.
   */
  public abstract void setFocusable(@Nullable java.lang.Boolean focusable);

  @Nullable
  public java.lang.Boolean getFocusable() {
    return mFocusable;
  }
}
