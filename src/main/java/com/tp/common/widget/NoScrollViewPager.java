/*
 * A ViewPager whose swipe paging is off by default and can be switched on with setScanScroll;
 * while it is off both touch interception and touch handling return false, so only programmatic
 * page changes move it. setScrollListener keeps a BottomNavigationView's checked item in step with
 * the selected page.
 */
package com.tp.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NoScrollViewPager extends ViewPager {
    private boolean isCanScroll = false;
    /**
     * Last item checked by the page listener; it is unchecked before the next one is checked.
     */
    MenuItem menuItem;


    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置其是否能滑动换页
     *
     * @param isCanScroll false 不能换页， true 可以滑动换页
     */
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }


    public void setScrollListener(BottomNavigationView bottomNavigationView) {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (menuItem != null) {
                    menuItem.setChecked(false);
                }
                // The page position is used directly as a menu index, so the menu needs at least
                // as many items as there are pages.
                menuItem = bottomNavigationView.getMenu().getItem(position);
                menuItem.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: while scrolling is off, super never sees the event.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
