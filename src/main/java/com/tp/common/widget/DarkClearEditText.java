/*
 * A ClearEditText variant that only changes the fallback clear icon; it is consulted during
 * construction and used only when no right drawable is set in XML.
 */
package com.tp.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tp.common.R;

public class DarkClearEditText extends ClearEditText {

    public DarkClearEditText(Context context) {
        super(context);
    }

    public DarkClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DarkClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getCloseIcon() {
        return R.drawable.tp_icon_dark_search_close;
    }
}
