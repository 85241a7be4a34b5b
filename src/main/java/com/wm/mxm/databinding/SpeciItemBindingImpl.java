/*
 * Binds one specialist row. setItem stores the bean, raises dirty bit 0x1, notifies property 5 and
 * schedules a pass, and executeBindings then loads the avatar into the round image and writes the
 * name and title into two text views. invalidateAll raises bit 0x2 for the same rewrite. The
 * booking button, the fields text and the tag layout are only found and exposed, never written
 * here.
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
 * Holds the views of speci_item; binds item.
 */
public class SpeciItemBindingImpl extends SpeciItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fields, 4);
    sViewsWithIds.put(R.id.line_break_layout, 5);
    // Slots 4 to 6 are found by id. Slots 1 to 3, the avatar, name and title views, have no id
    // entry and stay private to this class.
    sViewsWithIds.put(R.id.btn_booking, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.base.appfragment.utils.view.XCRoundImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public SpeciItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are seven slots: the root, three bound views and three id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SpeciItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (com.wm.mxm.mine.help.LineBreakLayout) bindings[5]
        , (android.widget.Button) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.base.appfragment.utils.view.XCRoundImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // This runs after every view field is set, because the pass it schedules writes to mboundView1
    // through mboundView3.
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
    // Id 5 goes to setItem. A value that is not a SpeciItemBean throws ClassCastException at the
    // cast.
    if (5 == variableId) {
      setItem((com.wm.mxm.mine.help.SpeciItemBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.wm.mxm.mine.help.SpeciItemBean Item) {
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
    java.lang.String itemAvatar = null;
    java.lang.String itemName = null;
    java.lang.String itemTitle = null;
    // A null item leaves all three strings null, so the avatar call gets a null string and both
    // text views get null text.
    if ((dirtyFlags & 0x3L) != 0 && mItem != null) {
        itemAvatar = mItem.getAvatar();
        itemName = mItem.getName();
        itemTitle = mItem.getTitle();
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The ic_tupian drawable is resolved on each pass from the image view's own context and
        // passed along with the avatar string.
        com.base.appfragment.thirdcode.glide.LoadImageUtils.loadImage(this.mboundView1, itemAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), com.wm.mxm.R.drawable.ic_tupian));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
