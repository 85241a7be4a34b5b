/*
 * Looks up the root and three sound-bubble views by id and tracks pending rebinds with two bits:
 * 0x1 when setItem stores an item, and 0x2 from invalidateAll. Both paths schedule a rebind.
 * executeBindings only takes and clears the bits, so the item never reaches these views through
 * this class.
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
 * Holds the views of tp_item_right_voice_bubble; binds item.
 */
public class TpItemRightVoiceBubbleBindingImpl extends TpItemRightVoiceBubbleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 must match the order in which the constructor casts to ImageView, SeekBar and
    // TextView; a changed slot would throw ClassCastException there or bind the wrong view.
    sViewsWithIds.put(R.id.iv_record, 1);
    sViewsWithIds.put(R.id.seekBar, 2);
    sViewsWithIds.put(R.id.tv_record_time, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public TpItemRightVoiceBubbleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 sizes the bindings array: the root in slot 0 plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TpItemRightVoiceBubbleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.SeekBar) bindings[2]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Any other id returns false, so the caller can tell this layout has no such variable; the
    // accepted id is the same one setItem passes to notifyPropertyChanged.
    if (5 == variableId) {
      setItem((com.wm.mxm.chat.bean.ConversationItemBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.wm.mxm.chat.bean.ConversationItemBean Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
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
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
