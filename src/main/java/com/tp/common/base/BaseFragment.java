/*
 * Base fragment that keeps a weak reference to its hosting BaseActivity and runs fragment
 * transactions through that activity's support fragment manager. Each helper checks its argument
 * and delegates to its addmFragment-style counterpart, which builds the transaction and commits it
 * with commitAllowingStateLoss. Adds and replaces are tagged and pushed on the back stack under
 * the fragment's simple class name. popFragment either pops that stack or finishes the activity.
 */
package com.tp.common.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.base.appfragment.utils.Utils;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other context makes this cast throw
        // ClassCastException.
        mWeakReference = new WeakReference<>((BaseActivity) context);
    }

    private WeakReference<BaseActivity> mWeakReference;

    /**
     * Returns null before onAttach, or once the activity has been garbage collected.
     */
    protected BaseActivity getHoldingActivity() {
        //需要注意， getActivity() 有可能会为null
        return mWeakReference == null ? null : mWeakReference.get();
    }

    protected void addFragment(BaseFragment fragment, int childId) {
        Utils.checkNotNull(fragment);
        addmFragment(fragment,childId);


    }

    protected void replaceFragment(BaseFragment fragment, int childId) {
        Utils.checkNotNull(fragment);
        replacemFragment(fragment,childId);
    }
    protected void hideFragment(BaseFragment fragment ) {
        Utils.checkNotNull(fragment);
        hidemFragment(fragment);
    }
    protected void showFragment(BaseFragment fragment ) {
        Utils.checkNotNull(fragment);
        showmFragment(fragment);
    }
    protected void removeFragment(BaseFragment fragment ) {
        Utils.checkNotNull(fragment);
        removemFragment(fragment);
    }

   protected void popFragment() {
        popmFragment();
    }

    protected void addmFragment(BaseFragment fragment, int childId) {
        Utils.checkNotNull(fragment);
        // These transactions dereference getHoldingActivity directly, so they may be called only
        // while the fragment is attached. commitAllowingStateLoss lets a commit through after the
        // activity has saved its state, but that change can be lost on restore.
        getHoldingActivity().getSupportFragmentManager().beginTransaction()
                .add(childId, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    protected void replacemFragment(BaseFragment fragment, int childId) {
        Utils.checkNotNull(fragment);
        getHoldingActivity().getSupportFragmentManager().beginTransaction()
                .replace(childId, fragment,fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }
    protected void hidemFragment(BaseFragment fragment ) {
        Utils.checkNotNull(fragment);
        getHoldingActivity().getSupportFragmentManager().beginTransaction()
                .hide(fragment)
                .commitAllowingStateLoss();
    }
    protected void showmFragment(BaseFragment fragment ) {
        Utils.checkNotNull(fragment);
        getHoldingActivity().getSupportFragmentManager().beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss();
    }
    protected void removemFragment(BaseFragment fragment ) {
        Utils.checkNotNull(fragment);
        getHoldingActivity().getSupportFragmentManager().beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss();
    }

    protected void popmFragment() {
        // With one entry or none left, the activity is finished instead; at a count of 1, popping
        // would leave the container empty.
        if(getHoldingActivity().getSupportFragmentManager().getBackStackEntryCount()>1){
            getHoldingActivity().getSupportFragmentManager().popBackStack();
        }else{
            getHoldingActivity().finish();
        }

    }
}
