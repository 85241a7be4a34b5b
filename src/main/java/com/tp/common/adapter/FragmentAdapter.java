/*
 * Serves a list of BaseFragment pages to a view pager, page i being list entry i;
 * FragmentStatePagerAdapter keeps fragments only for pages near the current one.
 */
package com.tp.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tp.common.base.BaseFragment;

import java.util.List;

/**
 * 自定义 的 fragmentAdapter 适配器
 */

public class FragmentAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> mFragments;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> list) {
        super(fm);
        mFragments = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return mFragments != null ? mFragments.size() : 0;
    }



    @Override
    public int getItemPosition(Object object) {

        // The default keeps existing pages in place after notifyDataSetChanged.
        return super.getItemPosition(object);
    }
}
