/*
 * Builds the left video bubble binding by finding its four views through an id-to-slot table and
 * passing them to the parent constructor. The constructor ends with invalidateAll, which sets the
 * flags and schedules a pass. executeBindings then only clears the flags, so no view is written
 * from the item. setItem only stores the item without scheduling anything.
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

public class TpItemLeftVideoBubbleBindingImpl extends TpItemLeftVideoBubbleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, so the four ids take slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_avatar, 1);
    sViewsWithIds.put(R.id.fl_bubble, 2);
    sViewsWithIds.put(R.id.rl_record_view, 3);
    sViewsWithIds.put(R.id.jc_video, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public TpItemLeftVideoBubbleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root plus the four views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TpItemLeftVideoBubbleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views are taken by slot: 2 is the bubble, 1 the avatar, 4 the video player and 3 the record
    // view.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 and requests a pass, which only clears them.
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
    // Only stores the item: no dirty bit is set and no rebind is requested.
    this.mItem = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags makes hasPendingBindings return false until invalidateAll runs again.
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
