/*
 * Builds a reusable title bar by inflating the common header layout, adding it as this view's only
 * child and caching its subviews in public fields so callers can change them directly. Both
 * constructors run init, so the fields are filled before any setter is called. The three setters
 * apply preset arrangements of title, back icon and right-hand controls. All lookups search only
 * the inflated header.
 */
package com.base.appfragment.utils.choosepic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.appfragment.R;

public class HeaderLayout extends LinearLayout {
    /**
     * header view
     */
    private View mHeader;

    /**
     * 标题内容
     */
    public TextView mTvTitle;

    public LinearLayout spinnerLayout;
    public TextView spinnerTv;

    /**
     * 左按钮
     */
    public ImageButton mIbLeft;

    /**
     * 右按钮
     */
    public ImageButton mIbRight;

    /**
     * 右按钮
     */
    public ImageButton mIbRight2;

    /**
     * 右按钮
     */
    public TextView mTvRight;
    /**
     * 标题布局
     */
    public LinearLayout mLtTitle;
    /**
     * 切换布局
     */
    public RelativeLayout mLtSwitchTitle;
    public LinearLayout mltHeadRight, mltRight2, mltHeadLeft;
    /**
     * 布局
     */
    private LayoutInflater mInflater;

    /**
     * 切换附近
     */
    public LinearLayout mSwitchNear, mSwitchCity;
    public TextView mTvSwitchNear, mTvSwitchCity;

    public ImageView mIvSpinner;

    public HeaderLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * Used when the view is inflated from XML; attrs is only passed to the superclass, and the
     * header content does not depend on it.
     */
    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The layout is inflated with a null parent, so the attributes on its root element are not
     * applied as layout params; addView then gives it default LinearLayout params.
     */
    @SuppressLint("InflateParams")
    public void init(Context context) {
        mInflater = LayoutInflater.from(context);
        // 添加headerView
        mHeader = mInflater.inflate(R.layout.common_headerbar, null);
        addView(mHeader);
        // Must follow the assignment of mHeader, because every lookup goes through it.
        initViews();
    }

    public void initViews() {
        mIbLeft = (ImageButton) findViewByHeaderId(R.id.ib_header_left);
        // The back button is shown whatever the layout's default visibility is.
        mIbLeft.setVisibility(View.VISIBLE);
        mLtTitle = (LinearLayout) findViewByHeaderId(R.id.lt_header_title);
        mLtSwitchTitle = (RelativeLayout) findViewByHeaderId(R.id.lt_header_switch_title);
        mTvTitle = (TextView) findViewByHeaderId(R.id.tv_header_title);
        mSwitchNear = (LinearLayout) findViewByHeaderId(R.id.lt_header_switch_nearby);
        mSwitchCity = (LinearLayout) findViewByHeaderId(R.id.lt_header_switch_city);
        mTvSwitchNear = (TextView) findViewByHeaderId(R.id.tv_header_switch_nearby);
        mTvSwitchCity = (TextView) findViewByHeaderId(R.id.tv_header_switch_city);

        mIvSpinner = (ImageView) findViewByHeaderId(R.id.iv_header_spinner_arrow);
        spinnerLayout = (LinearLayout) findViewByHeaderId(R.id.lt_header_spinner);
        spinnerTv = (TextView) findViewByHeaderId(R.id.tv_header_spinner);

        mIbRight = (ImageButton) findViewByHeaderId(R.id.ib_header_right);
        mIbRight2 = (ImageButton) findViewByHeaderId(R.id.ib_header_right2);
        mltRight2 = (LinearLayout) findViewByHeaderId(R.id.lt_header_right2);
        mTvRight = (TextView) findViewByHeaderId(R.id.tv_header_right);
        mltHeadRight = (LinearLayout) findViewByHeaderId(R.id.lt_header_right);
        mltHeadLeft = (LinearLayout) findViewByHeaderId(R.id.lt_header_left);
    }

    /**
     * Returns null when the id is not in the header, and the casts in initViews would then store
     * null in the field.
     */
    public View findViewByHeaderId(int id) {
        return mHeader.findViewById(id);
    }

    /**
     * 设置title默认类型
     *
     * @param cs    标题
     */
    public void setDefaultTitle(CharSequence cs) {
        // A null title keeps the current text, but the title block is still made visible.
        if (cs != null) {
            mTvTitle.setText(cs);
        }
        mLtTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标准标题
     *
     *
     * @param title 标题
     * @param rightStr 右边按钮
     */
    public void setTitleStandard(String title, String rightStr) {
        mIbLeft.setImageResource(R.drawable.tp_back);
        setDefaultTitle(title);
        // The right side shows a text label instead of the image button.
        mltHeadRight.setVisibility(View.VISIBLE);
        mIbRight.setVisibility(View.GONE);
        mTvRight.setText(rightStr);
        mTvRight.setVisibility(View.VISIBLE);
    }

    /**
     * 设置图片选择标准标题
     *
     * @param cs    标题
     */
    public void setTitleChoosePhoto(CharSequence cs) {
        // Unlike setTitleStandard, the right-hand text is left as it is; the spinner arrow next to
        // the title is looked up on each call rather than cached.
        mIbLeft.setImageResource(R.drawable.tp_back);
        setDefaultTitle(cs);
        mltHeadRight.setVisibility(View.VISIBLE);
        mIbRight.setVisibility(View.GONE);
        mTvRight.setVisibility(View.VISIBLE);
        ImageView iv = (ImageView) findViewByHeaderId(R.id.iv_title_spinner);
        iv.setVisibility(View.VISIBLE);
    }
}
