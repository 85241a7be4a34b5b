/*
 * Fills one child row from a ChildBean. setItem stores the bean, sets dirty bit 0x1 and asks for a
 * rebind. The later executeBindings pass reads sex, dn and birthday and writes them to two radio
 * buttons and two text views. invalidateAll, called at the end of the constructor, sets bit 0x2 so
 * that the first pass runs even before an item is set. Nothing inside the bean is observed, so
 * edits to a bean that is already set appear only after setItem or invalidateAll.
 */
package com.wm.mxm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wm.mxm.R;

public class ChildItemViewBindingImpl extends ChildItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only view_item_line is reached by ID, and it lands in slot 5. Slots 0 to 4 hold the root and
     * the four views that receive values, giving the 6 slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_item_line, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChildItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is fixed: 3 and 4 are the two sex buttons, 2 is the birthday text, 1 is the child
     * number text and 5 is the divider line, each cast to its view type.
     */
    private ChildItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sex1.setTag(null);
        this.sex2.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvChildNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to the 0x2 bit alone. executeBindings treats this like a new item and
     * rewrites every view.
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
     * Accepts only variable id 5, matching the id that setItem announces. Anything else returns
     * false, and a value that is not a ChildBean fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setItem((com.tp.common.base.bean.ChildBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before raising bit 0x1, so the scheduled pass sees it. A null item is
     * allowed.
     */
    @Override
    public void setItem(@Nullable com.tp.common.base.bean.ChildBean Item) {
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
     * Takes and clears the flags under the lock, so a setItem call that arrives mid-pass leaves
     * its bit for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemSex = 0;
        java.lang.String itemDn = null;
        java.lang.String itemBirthday = null;
        boolean itemSex1 = false;
        boolean itemSex2 = false;
        boolean itemSexInt2 = false;
        boolean itemSexInt1 = false;
        com.tp.common.base.bean.ChildBean item = mItem;

        // A null item leaves sex at 0 and both strings null, so both buttons end unchecked and
        // both texts end empty.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.sex
                    itemSex = item.getSex();
                    // read item.dn
                    itemDn = item.getDn();
                    // read item.birthday
                    itemBirthday = item.getBirthday();
                }


                // read item.sex == 1
                itemSex1 = (itemSex) == (1);
                // read item.sex == 2
                itemSex2 = (itemSex) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSex1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSex2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if (itemSex1) {
                    itemSexInt1 = true;
                }
                if (itemSex2) {
                    itemSexInt2 = true;
                }
        }

        // Example: sex 1 checks sex1 and unchecks sex2, while sex 3 unchecks both. dn goes to
        // tvChildNum and birthday goes to tvBirthday.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sex1, itemSexInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sex2, itemSexInt2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, itemBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChildNum, itemDn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
