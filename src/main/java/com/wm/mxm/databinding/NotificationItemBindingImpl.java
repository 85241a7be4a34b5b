/*
 * Shows one notification row. setItem stores the bean, sets dirty bit 0x1, notifies listeners of
 * property 5 and schedules a pass, and executeBindings then writes the title and sets the unread
 * dot's visibility from getRead(). invalidateAll sets bit 0x2, so the same views are rewritten
 * from whatever item is held.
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
 * Holds the views of notification_item; binds item: its title, and the unread dot shown while it is unread.
 */
public class NotificationItemBindingImpl extends NotificationItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only tv_tips is found by id, at slot 3. The title and viewUnreadPoint sit at slots 1 and 2
    // and have no id entry.
    sViewsWithIds.put(R.id.tv_tips, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public NotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order: slot 1 the title, then slot 3 the
    // tv_tips view, then slot 2 the unread dot.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    this.viewUnreadPoint.setTag(null);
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
    // Id 5 is routed to setItem. Any other id returns false, which tells the caller the value was
    // not taken.
    if (5 == variableId) {
      setItem((com.wm.mxm.mine.notification.NotificationItemBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.wm.mxm.mine.notification.NotificationItemBean Item) {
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
    java.lang.String itemTitle = null;
    // These defaults apply when the item is null: no title and a visible unread dot.
    boolean itemRead = false;
    if ((dirtyFlags & 0x3L) != 0 && mItem != null) {
        itemTitle = mItem.getTitle();
        itemRead = mItem.getRead();
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        // For example, getRead() true gives GONE, hiding the dot and freeing its space. False, or
        // a null item, gives VISIBLE.
        this.viewUnreadPoint.setVisibility(itemRead ? android.view.View.GONE : android.view.View.VISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
