/*
 * Copies the bound item's content into the bulletin row's only text view. setItem and
 * invalidateAll set bits in mDirtyFlags under the instance lock and ask for a rebind.
 * executeBindings later takes and clears those bits in one locked step and, when either bit is
 * set, writes item.getContent() into the text view. The constructor gathers the inflated views
 * into an array, keeps the root and the text view, and forces a first binding.
 */
package com.wm.mxm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wm.mxm.chat.bean.ConversationItemBean;

public class TpItemBulletinBindingImpl extends TpItemBulletinBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both are null, so no views are looked up by id and there are no included layouts.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;

  public TpItemBulletinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the size of the bindings array: slot 0 holds the root layout and slot 1 the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TpItemBulletinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Resets the view tag to null once the view is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the text is written even before any item is set; with no item it is
    // set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assignment overwrites the flags rather than ORing them in; 0x2 alone still matches
      // the 0x3 mask in executeBindings.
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
    // Only variable id 5 is accepted, and it is routed to setItem; any other id returns false to
    // show it was ignored.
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
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks the item dirty. Listeners of property 5 are then notified, and requestRebind
      // schedules executeBindings.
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
      // Copying and clearing the flags in one locked step means a setItem that arrives mid-pass
      // marks the flags again for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ConversationItemBean item = mItem;
    java.lang.String itemContent = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null item leaves itemContent null, which clears the text. For example, setItem(null)
      // sets 0x1, 0x1 & 0x3 is nonzero, and setText receives null.
      if (item != null) {
        // read item.content
        itemContent = item.getContent();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemContent);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
