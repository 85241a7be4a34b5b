/*
 * Shows or hides six answer-panel views together from one int. setVisibility stores it, raises
 * dirty bit 0x1, notifies property 8 and schedules a pass, and executeBindings copies it onto each
 * of the six. invalidateAll raises bit 0x2, so the same copy runs with the current value. All
 * other views are only located and handed to the superclass.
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
 * Holds the views of tp_activity_conversation; binds visibility.
 */
public class TpActivityConversationBindingImpl extends TpActivityConversationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 7 to 17 are found by id. Slots 1 to 6, the visibility-bound views, have no entry here.
    sViewsWithIds.put(R.id.view_unread_point, 7);
    sViewsWithIds.put(R.id.ptr_frame, 8);
    sViewsWithIds.put(R.id.rv_list, 9);
    sViewsWithIds.put(R.id.bottom_view, 10);
    sViewsWithIds.put(R.id.cl_bottom, 11);
    sViewsWithIds.put(R.id.edt_input, 12);
    sViewsWithIds.put(R.id.ll_select, 13);
    sViewsWithIds.put(R.id.view_item_line, 14);
    sViewsWithIds.put(R.id.btn_skip, 15);
    sViewsWithIds.put(R.id.btn_reset, 16);
    sViewsWithIds.put(R.id.btn_submit, 17);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public TpActivityConversationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are eighteen slots: the root, six bound views and eleven id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private TpActivityConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ScrollView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.view.View) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.EditText) bindings[12]
        , (com.wm.mxm.chat.widget.SelectLayout) bindings[13]
        , (android.view.View) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the root and the six bound views have their tags reset. The eleven id views keep
    // theirs.
    this.llInputText.setTag(null);
    this.tvSelectTime.setTag(null);
    this.tvSelectDate.setTag(null);
    this.tvSelectMonth.setTag(null);
    this.slSelect.setTag(null);
    this.peddingView.setTag(null);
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
    if (8 == variableId) {
      // The cast unboxes an Integer. A null value throws NullPointerException, and a value that is
      // not an Integer throws ClassCastException.
      setVisibility((int) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVisibility(@Nullable int Visibility) {
    this.mVisibility = Visibility;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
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
    // mVisibility is read after the lock is released. A value set during this pass is either
    // applied now or applied by the pass its own flag schedules.
    int visibility = mVisibility;
    // For example, setVisibility(View.GONE) sets bit 0x1, and 0x1 & 0x3 is nonzero, so all six
    // views get GONE. A pass with no bits set changes nothing.
    if ((dirtyFlags & 0x3L) != 0) {
        this.llInputText.setVisibility(visibility);
        this.tvSelectTime.setVisibility(visibility);
        this.tvSelectDate.setVisibility(visibility);
        this.tvSelectMonth.setVisibility(visibility);
        this.slSelect.setVisibility(visibility);
        this.peddingView.setVisibility(visibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
