/*
 * Maps the diary detail layout into a 26-slot array and passes slots 1–25 to the base class,
 * keeping the root LinearLayout from slot 0. The only variable is focusable (id 3): setFocusable
 * stores it, raises bit 0x1 and schedules a rebind. executeBindings then writes the value to the
 * focusable and focusable-in-touch-mode properties of the five EditTexts, and it does so whenever
 * bit 0x1 or the invalidate bit 0x2 is set.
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
 * Holds the views of activity_perceiving_diary_details; binds focusable.
 */
public class ActivityPerceivingDiaryDetailsBindingImpl extends ActivityPerceivingDiaryDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 6–25 are found by id; slots 1–5 are the EditTexts with bound expressions, which
    // mapBindings locates by their binding tags instead.
    sViewsWithIds.put(R.id.ll_view, 6);
    sViewsWithIds.put(R.id.cb_maked1, 7);
    sViewsWithIds.put(R.id.cb_maked2, 8);
    sViewsWithIds.put(R.id.cb_maked3, 9);
    sViewsWithIds.put(R.id.cb_maked4, 10);
    sViewsWithIds.put(R.id.cb_maked5, 11);
    sViewsWithIds.put(R.id.cb_maked6, 12);
    sViewsWithIds.put(R.id.cb_response1, 13);
    sViewsWithIds.put(R.id.cb_response2, 14);
    sViewsWithIds.put(R.id.cb_response3, 15);
    sViewsWithIds.put(R.id.cb_response4, 16);
    sViewsWithIds.put(R.id.cb_response5, 17);
    sViewsWithIds.put(R.id.cb_response6, 18);
    sViewsWithIds.put(R.id.cb_response7, 19);
    sViewsWithIds.put(R.id.cb_response8, 20);
    sViewsWithIds.put(R.id.cb_response9, 21);
    sViewsWithIds.put(R.id.cb_response10, 22);
    sViewsWithIds.put(R.id.cb_response11, 23);
    sViewsWithIds.put(R.id.cb_response12, 24);
    sViewsWithIds.put(R.id.cb_response13, 25);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityPerceivingDiaryDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The highest slot is 25, so the array needs 26 entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private ActivityPerceivingDiaryDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.CheckBox) bindings[9]
        , (android.widget.CheckBox) bindings[10]
        , (android.widget.CheckBox) bindings[11]
        , (android.widget.CheckBox) bindings[12]
        , (android.widget.CheckBox) bindings[13]
        , (android.widget.CheckBox) bindings[14]
        , (android.widget.CheckBox) bindings[15]
        , (android.widget.CheckBox) bindings[16]
        , (android.widget.CheckBox) bindings[17]
        , (android.widget.CheckBox) bindings[18]
        , (android.widget.CheckBox) bindings[19]
        , (android.widget.CheckBox) bindings[20]
        , (android.widget.CheckBox) bindings[21]
        , (android.widget.CheckBox) bindings[22]
        , (android.widget.CheckBox) bindings[23]
        , (android.widget.CheckBox) bindings[24]
        , (android.widget.CheckBox) bindings[25]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The five EditTexts carry binding tags because they have bound expressions; these calls clear
    // those tags once the views are captured.
    this.etMatter.setTag(null);
    this.etThought.setTag(null);
    this.etBehavior.setTag(null);
    this.etNewIdea.setTag(null);
    this.etNewResult.setTag(null);
    setRootTag(root);
    // Runs after all views are assigned, so the first pass can reach the EditTexts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x2 forces a full pass in which a still-null focusable is applied as false.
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
    // 3 is the id that setFocusable reports through notifyPropertyChanged; any other id returns
    // false.
    if (3 == variableId) {
      // A non-Boolean value throws ClassCastException; null is accepted.
      setFocusable((java.lang.Boolean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setFocusable(@Nullable java.lang.Boolean Focusable) {
    // The field is stored before the dirty bit is raised, so the scheduled pass sees the new
    // value.
    this.mFocusable = Focusable;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
      // The flags are taken and zeroed together under the lock, so a concurrent setFocusable
      // raises a new bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // safeUnbox turns null into false. For example, a call to setFocusable(null) ends with all
    // five fields set unfocusable and not focusable in touch mode.
    boolean focusable = androidx.databinding.ViewDataBinding.safeUnbox(mFocusable);
    // The 0x3 mask accepts either a changed variable (0x1) or a full invalidate (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
        this.etMatter.setFocusable(focusable);
        // Both calls are needed: setFocusable(false) alone leaves touch-mode focus set, and
        // setFocusable(true) alone does not allow focus by touch.
        this.etMatter.setFocusableInTouchMode(focusable);
        this.etThought.setFocusable(focusable);
        this.etThought.setFocusableInTouchMode(focusable);
        this.etBehavior.setFocusable(focusable);
        this.etBehavior.setFocusableInTouchMode(focusable);
        this.etNewIdea.setFocusable(focusable);
        this.etNewIdea.setFocusableInTouchMode(focusable);
        this.etNewResult.setFocusable(focusable);
        this.etNewResult.setFocusableInTouchMode(focusable);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
