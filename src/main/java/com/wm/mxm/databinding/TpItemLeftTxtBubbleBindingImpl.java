/*
 * Builds the left text bubble binding by finding its six views through an id-to-slot table and
 * passing them to the parent constructor. Dirty flags follow the usual binding cycle: the
 * constructor calls invalidateAll, which sets a flag and schedules a pass. executeBindings then
 * clears the flags without writing any view. setItem only stores the item, so changing it
 * schedules no pass.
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

public class TpItemLeftTxtBubbleBindingImpl extends TpItemLeftTxtBubbleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 of the bindings array is the root, so the six ids take slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_avatar, 1);
    sViewsWithIds.put(R.id.tv_content, 2);
    sViewsWithIds.put(R.id.ll_audio, 3);
    sViewsWithIds.put(R.id.iv_play, 4);
    sViewsWithIds.put(R.id.seekBar, 5);
    sViewsWithIds.put(R.id.tv_record_time, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public TpItemLeftTxtBubbleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus six views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private TpItemLeftTxtBubbleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are taken by slot: 1 is the avatar, 4 the play icon, 3 the audio row, 5 the seek bar,
    // 2 the content and 6 the record time.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.SeekBar) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 and requests a pass, so hasPendingBindings is true until that pass
    // runs.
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
    // Variable id 5 is the only one accepted; every other id returns false.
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
    // Only stores the item: no dirty bit is set, so no pass is scheduled.
    this.mItem = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, a pass only resets the flags to zero.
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
