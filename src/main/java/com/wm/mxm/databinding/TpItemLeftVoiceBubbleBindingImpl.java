/*
 * The binding for the left voice bubble row, built by mapping the root and five views with ids
 * into slots and passing them to the base binding. Pending work is tracked in mDirtyFlags:
 * invalidateAll sets bit 0x2 and requests a rebind, executeBindings clears every bit without
 * touching a view, and hasPendingBindings reports whether any bit is still set.
 */
package com.wm.mxm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wm.mxm.R;
import com.wm.mxm.chat.bean.ConversationItemBean;

/**
 * No expression in this layout uses item; the row fills the play icon, progress and time.
 */
public class TpItemLeftVoiceBubbleBindingImpl extends TpItemLeftVoiceBubbleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to its slot index; the root is not listed and takes slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_avatar, 1);
    sViewsWithIds.put(R.id.fl_bubble, 2);
    sViewsWithIds.put(R.id.iv_play, 3);
    sViewsWithIds.put(R.id.seekBar, 4);
    sViewsWithIds.put(R.id.tv_record_time, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public TpItemLeftVoiceBubbleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 6 slots: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private TpItemLeftVoiceBubbleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in parameter order: bubble from slot 2, avatar from slot 1, then slots 3-5.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.SeekBar) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's layout tag is cleared, and setRootTag then ties this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first rebind runs executeBindings once.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the id this layout's item variable uses; any other id returns false, so the caller
    // learns this layout lacks that variable.
    if (5 == variableId) {
      setItem((ConversationItemBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ConversationItemBean Item) {
    // Only stores the item: no dirty bit is set and no rebind is requested.
    this.mItem = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base constructor got 0 local fields, so no observable change ever triggers a rebind
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole binding step, after which hasPendingBindings returns
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
