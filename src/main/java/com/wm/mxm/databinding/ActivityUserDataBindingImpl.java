/*
 * Keeps a user-profile screen's views in step with one UserBean. setUserBean or invalidateAll sets
 * a bit in mDirtyFlags and calls requestRebind. A later executeBindings pass takes and clears
 * those bits under the object's lock, reads the bean's fields once, and pushes text, radio-button
 * checks and the head image into the views. The constructor locates every view once through
 * mapBindings, and sViewsWithIds fixes which array slot each ID-only view lands in. No observable
 * fields are tracked, so a change inside a bean that is already set shows only after setUserBean
 * or invalidateAll is called again.
 */
package com.wm.mxm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wm.mxm.R;

public class ActivityUserDataBindingImpl extends ActivityUserDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the IDs of views that receive no bound values to slots 12 to 18 of the bindings array.
     * Slots 0 to 11 hold the root and the views that do receive values, which is why mapBindings
     * is given 19 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptr_frame, 12);
        sViewsWithIds.put(R.id.scorll_view, 13);
        sViewsWithIds.put(R.id.btn_get_wx, 14);
        sViewsWithIds.put(R.id.ll_head_imsge, 15);
        sViewsWithIds.put(R.id.btn_add_child, 16);
        sViewsWithIds.put(R.id.rv_list, 17);
        sViewsWithIds.put(R.id.btn_save, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.base.appfragment.utils.view.XCRoundImageView mboundView2;

    public ActivityUserDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills the 19-entry array. The private
        // constructor then casts each slot to its view type, so the indices here and in the super
        // call must agree with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityUserDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[18]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag on each view that receives values. setRootTag then ties this binding to
        // the root, and invalidateAll at the end schedules the first full pass, which runs even
        // before a bean is set.
        this.etCity.setTag(null);
        this.etCountry.setTag(null);
        this.etName.setTag(null);
        this.etProvince.setTag(null);
        this.marriageStatus1.setTag(null);
        this.marriageStatus2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.base.appfragment.utils.view.XCRoundImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.sex1.setTag(null);
        this.sex2.setTag(null);
        this.tvBirthday.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all flags with the 0x2 bit alone. executeBindings tests the mask 0x3, so it treats
     * this like a newly set bean and rewrites every view from whatever mUserBean holds.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from a setter or invalidateAll call until
     * the next executeBindings clears the flags.
     */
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
     * Accepts only variable id 7, the same id that setUserBean announces through
     * notifyPropertyChanged. Any other id returns false and leaves state untouched, and a value
     * that is not a UserBean throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setUserBean((com.tp.common.base.bean.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean before setting bit 0x1, so the pass that requestRebind schedules reads the
     * new value. Null is allowed, and that pass then clears every bound text and unchecks every
     * bound button.
     */
    @Override
    public void setUserBean(@Nullable com.tp.common.base.bean.UserBean UserBean) {
        this.mUserBean = UserBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Returns false in every case because no observable field is registered; the local field count
     * passed to super is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock. A setter that runs during this pass therefore
     * sets a fresh bit for a later pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userBeanUserName = null;
        java.lang.String userBeanProvince = null;
        java.lang.String userBeanBirthday = null;
        java.lang.String userBeanCity = null;
        boolean userBeanMarriageStatus = false;
        java.lang.String userBeanCountry = null;
        boolean userBeanSex2 = false;
        boolean userBeanSex1 = false;
        java.lang.String userBeanHeadimgurl = null;
        int userBeanMarriageStatusValue = 0;
        int userBeanSex = 0;
        boolean userBeanSexInt2 = false;
        boolean userBeanMarriageStatusInt1 = false;
        boolean userBeanMarriageStatusInt2 = false;
        com.tp.common.base.bean.UserBean userBean = mUserBean;

        // Runs when bit 0x1 (bean set) or bit 0x2 (invalidate all) is present. With a null bean
        // every string stays null and both ints stay 0, so every comparison below comes out false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (userBean != null) {
                    // read userBean.userName
                    userBeanUserName = userBean.getUserName();
                    // read userBean.province
                    userBeanProvince = userBean.getProvince();
                    // read userBean.marriageStatus
                    userBeanMarriageStatusValue = userBean.getMarriageStatus();
                    // read userBean.country
                    userBeanCountry = userBean.getCountry();
                    // read userBean.headimgurl
                    userBeanHeadimgurl = userBean.getHeadimgurl();
                    // read userBean.sex
                    userBeanSex = userBean.getSex();
                    // read userBean.birthday
                    userBeanBirthday = userBean.getBirthday();
                    // read userBean.city
                    userBeanCity = userBean.getCity();
                }


                // read userBean.marriageStatus == -1
                userBeanMarriageStatus = (userBeanMarriageStatusValue) == (-1);
                // read userBean.marriageStatus == 2
                userBeanSex2 = (userBeanMarriageStatusValue) == (2);
                // read userBean.sex == 2
                userBeanSexInt2 = (userBeanSex) == (2);
                // read userBean.sex == 1
                userBeanSex1 = (userBeanSex) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(userBeanMarriageStatus) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(userBeanSex2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(userBeanSexInt2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(userBeanSex1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // marriageStatus -1 checks marriageStatus1 and marriageStatus 2 checks
                // marriageStatus2. Any other value, such as 0 or 1, leaves both of these buttons
                // unchecked.
                if (userBeanMarriageStatus) {
                    userBeanMarriageStatusInt1 = true;
                }
                if (userBeanSex2) {
                    userBeanMarriageStatusInt2 = true;
                }
        }

        // Writes all views in one step whenever either input bit was set. Example: a bean with sex
        // 2 and marriageStatus -1 checks sex2 and marriageStatus1 and unchecks sex1 and
        // marriageStatus2. A sex value of 0 leaves both sex buttons unchecked.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCity, userBeanCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCountry, userBeanCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, userBeanUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etProvince, userBeanProvince);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.marriageStatus1, userBeanMarriageStatusInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.marriageStatus2, userBeanMarriageStatusInt2);
            // Hands the head-image URL, which may be null, and the ic_user_head drawable to
            // LoadImageUtils.loadNoneCacheImage. The drawable is resolved again through
            // AppCompatResources on every pass.
            com.base.appfragment.thirdcode.glide.LoadImageUtils.loadNoneCacheImage(this.mboundView2, userBeanHeadimgurl, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_user_head));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sex1, userBeanSex1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sex2, userBeanSexInt2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, userBeanBirthday);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
