/*
 * Connects the meditation screen's views to a DescriptionBean, putting its cover into an image
 * view and its title and content into two text views. The constructor splits the inflated tree
 * into a 10-slot array: slots 4–9 go to the base class and slots 0–3 stay here. Setting the bean
 * with setDescriptionBean, or through setVariable with id 2, stores it, raises dirty bit 0x1 and
 * requests a rebind. executeBindings then reads and clears the flags under the object's lock, and
 * pushes the bean into the views when bit 0x1 or 0x2 is set.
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
 * Holds the views of activity_meditation_main; binds descriptionBean.
 */
public class ActivityMeditationMainBindingImpl extends ActivityMeditationMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to array slots 4–9; slots 0–3 are not listed here because mapBindings fills
    // them from the views that carry binding expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_item_cover, 4);
    sViewsWithIds.put(R.id.tv_item_title, 5);
    sViewsWithIds.put(R.id.tv_more, 6);
    sViewsWithIds.put(R.id.iv_play, 7);
    sViewsWithIds.put(R.id.seek_bar, 8);
    sViewsWithIds.put(R.id.tv_record_time, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public ActivityMeditationMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length must be greater than the highest slot used, which is 9, so 10 covers slots
    // 0–9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityMeditationMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // has nothing to handle.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.SeekBar) bindings[8]
        , (android.widget.TextView) bindings[9]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view, so the view is left without a
    // binding tag.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    // Links the root view to this binding so that the binding can be looked up again from the
    // view.
    setRootTag(root);
    // Runs last, after every view field is assigned, because the pass it schedules writes into
    // mboundView1 to mboundView3.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the flags rather than ORing them; that drops bit 0x1, which does no harm
      // because the 0x3 mask in executeBindings accepts either bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from any set or invalidate until executeBindings swaps the flags to 0.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // 2 is the same id that setDescriptionBean passes to notifyPropertyChanged; any other id is
    // rejected with false.
    if (2 == variableId) {
      // A value of the wrong type throws ClassCastException here; null passes and later clears the
      // views.
      setDescriptionBean((com.wm.mxm.mine.meditation.DescriptionBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setDescriptionBean(@Nullable com.wm.mxm.mine.meditation.DescriptionBean DescriptionBean) {
    // The field is written before the dirty bit is raised, so the rebind that follows reads the
    // new bean.
    this.mDescriptionBean = DescriptionBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    // requestRebind only schedules the pass, so several sets in a row end in a single
    // executeBindings.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags together under the lock means a set that races with this
      // pass raises a fresh bit and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String cover = null;
    java.lang.String title = null;
    java.lang.String content = null;
    // A null bean leaves all three strings null. For example, after invalidateAll with no bean
    // set, the flags are 0x2, 0x2 & 0x3 is nonzero, and the views are written with nulls.
    if ((dirtyFlags & 0x3L) != 0 && mDescriptionBean != null) {
        cover = mDescriptionBean.getCover();
        title = mDescriptionBean.getTitle();
        content = mDescriptionBean.getContent();
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The third argument is the ic_tupian drawable, resolved through AppCompatResources
        // against the image view's own context.
        com.base.appfragment.thirdcode.glide.LoadImageUtils.loadImage(this.mboundView1, cover, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), com.wm.mxm.R.drawable.ic_tupian));
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, and a null
        // title empties the view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, content);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
