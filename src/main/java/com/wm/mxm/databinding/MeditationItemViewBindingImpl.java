/*
 * Shows one meditation entry from a MeditationItemBean. setItem stores the bean, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then reads cover, title and preferred, loads the
 * cover image, sets the title, and lets preferred switch the playing icon, the inner background
 * and the title colour together. invalidateAll in the constructor sets bit 0x2 so the views are
 * filled once even before an item is set. Changes inside a bean that is already set are not
 * observed.
 */
package com.wm.mxm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wm.mxm.R;

public class MeditationItemViewBindingImpl extends MeditationItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because all 5 slots, the root included, hold views that receive values, so no view
     * needs to be looked up by ID.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public MeditationItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 3 is the playing indicator, slot 2 is the cover image, slot 4 is the title text, slot 0
     * is the root and slot 1 is the inner layout whose background changes.
     */
    private MeditationItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.base.appfragment.utils.choosepic.XCRoundRectImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.ivIsPlaying.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCover.setTag(null);
        this.tvTextTips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to 0x2 alone, which the 0x3 mask in executeBindings treats like a new item.
     */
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

    /**
     * Accepts only variable id 5, the id that setItem announces. Other ids return false, and a
     * value that is not a MeditationItemBean fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setItem((com.wm.mxm.mine.meditation.MeditationItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before raising bit 0x1 so the scheduled pass reads it. A null item is
     * allowed.
     */
    @Override
    public void setItem(@Nullable com.wm.mxm.mine.meditation.MeditationItemBean Item) {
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

    /**
     * Takes and clears the flags under the lock before reading mItem. A null item leaves preferred
     * false and cover and title null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCover = null;
        java.lang.String itemTitle = null;
        boolean itemPreferred = false;
        com.wm.mxm.mine.meditation.MeditationItemBean item = mItem;
        int tvTextTipsAndroidColorTpWhiteTvTextTipsAndroidColorTpCD3d = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Reads the bean once per pass. The colour choice that follows is resolved through
                // getColorFromResource against tvTextTips.
                if (item != null) {
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.preferred
                    itemPreferred = item.getPreferred();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPreferred) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read item.preferred ? tp_white : tp_C_d3d
                tvTextTipsAndroidColorTpWhiteTvTextTipsAndroidColorTpCD3d = ((itemPreferred) ? (getColorFromResource(tvTextTips, R.color.tp_white)) : (getColorFromResource(tvTextTips, R.color.tp_C_d3d)));
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPreferred) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Example: preferred true shows ivIsPlaying, gives mboundView1 the tp_white_corner6
        // background and colours the title tp_white. Preferred false hides the icon with GONE,
        // removes the background and uses tp_C_d3d.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivIsPlaying.setVisibility(((itemPreferred) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, ((itemPreferred) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.tp_white_corner6)) : (null)));
            // Passes the cover URL, which may be null, and the ic_tupian drawable to
            // LoadImageUtils.loadImage on every pass.
            com.base.appfragment.thirdcode.glide.LoadImageUtils.loadImage(this.tvCover, itemCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(tvCover.getContext(), R.drawable.ic_tupian));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTextTips, itemTitle);
            this.tvTextTips.setTextColor(tvTextTipsAndroidColorTpWhiteTvTextTipsAndroidColorTpCD3d);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
