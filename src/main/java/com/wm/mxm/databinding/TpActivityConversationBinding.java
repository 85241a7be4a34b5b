/*
 * Exposes every view of the conversation screen plus one int variable, visibility, which the
 * subclass copies onto a fixed group of answer-panel views. The subclass casts each view out of
 * its mapped slot array and passes all seventeen to the constructor, where they are stored in
 * final fields. After that, callers reach the list, input box, select layout and buttons directly
 * through these fields, and switch the panel group through setVisibility.
 */
package com.wm.mxm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.tp_activity_conversation: the message list and the answer panel; visibility shows or hides all the answer widgets at once.
 */
public abstract class TpActivityConversationBinding extends ViewDataBinding {
  /**
   * The six fields from here through peddingView are the ones the subclass's visibility binding
   * writes. The binding never writes the rest.
   */
  @NonNull
  public final android.widget.LinearLayout llInputText;

  @NonNull
  public final android.widget.TextView tvSelectTime;

  @NonNull
  public final android.widget.TextView tvSelectDate;

  @NonNull
  public final android.widget.TextView tvSelectMonth;

  @NonNull
  public final android.widget.ScrollView slSelect;

  @NonNull
  public final android.view.View peddingView;

  @NonNull
  public final android.view.View viewUnreadPoint;

  @NonNull
  public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptrFrame;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final android.view.View bottomView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBottom;

  @NonNull
  public final android.widget.EditText edtInput;

  @NonNull
  public final com.wm.mxm.chat.widget.SelectLayout llSelect;

  @NonNull
  public final android.view.View viewItemLine;

  @NonNull
  public final android.widget.TextView btnSkip;

  @NonNull
  public final android.widget.TextView btnReset;

  @NonNull
  public final android.widget.TextView btnSubmit;

  /**
   * This is passed to View.setVisibility, so it holds a constant such as View.VISIBLE or
   * View.GONE. It starts at 0, which is View.VISIBLE, until setVisibility is called.
   */
  @Bindable
  protected int mVisibility;

  protected TpActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llInputText, android.widget.TextView tvSelectTime, android.widget.TextView tvSelectDate, android.widget.TextView tvSelectMonth, android.widget.ScrollView slSelect, android.view.View peddingView, android.view.View viewUnreadPoint, in.srain.cube.views.ptr.PtrClassicFrameLayout ptrFrame, androidx.recyclerview.widget.RecyclerView rvList, android.view.View bottomView, androidx.constraintlayout.widget.ConstraintLayout clBottom, android.widget.EditText edtInput, com.wm.mxm.chat.widget.SelectLayout llSelect, android.view.View viewItemLine, android.widget.TextView btnSkip, android.widget.TextView btnReset, android.widget.TextView btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInputText = llInputText;
    this.tvSelectTime = tvSelectTime;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectMonth = tvSelectMonth;
    this.slSelect = slSelect;
    this.peddingView = peddingView;
    this.viewUnreadPoint = viewUnreadPoint;
    this.ptrFrame = ptrFrame;
    this.rvList = rvList;
    this.bottomView = bottomView;
    this.clBottom = clBottom;
    this.edtInput = edtInput;
    this.llSelect = llSelect;
    this.viewItemLine = viewItemLine;
    this.btnSkip = btnSkip;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
  }

  /**
   * The implementation stores the value and schedules a pass that applies it to the six panel
   * views.
   */
  public abstract void setVisibility(@Nullable int visibility);

  /**
   * Returns the last value stored, or 0 if none has been set.
   */
  @Nullable
  public int getVisibility() {
    return mVisibility;
  }
}
