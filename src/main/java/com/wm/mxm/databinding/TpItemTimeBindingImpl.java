/*
 * Binds the item's content into the row's single text view. setItem and invalidateAll mark bits in
 * mDirtyFlags and request a rebind. executeBindings swaps the bits out under the lock and rewrites
 * the text whenever any bit was set.
 */
package com.wm.mxm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of tp_item_time; binds item.
 */
public class TpItemTimeBindingImpl extends TpItemTimeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id map is needed, because both the root and the text view are found through their binding
    // tags as slots 0 and 1.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;

  public TpItemTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TpItemTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The text view has no public field, so this private reference is the only handle
    // executeBindings has on it.
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 means every binding must run; after a later setItem the flags become 0x3.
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
    java.lang.String itemContent = null;
    // For example, a new item gives flags 0x1, and 0x1 & 0x3 is 1, so its content is read; with a
    // null item, itemContent stays null.
    if ((dirtyFlags & 0x3L) != 0 && mItem != null) {
        itemContent = mItem.getContent();
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // A null content empties the text; the adapter does not set text equal to what is already
        // shown.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemContent);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
