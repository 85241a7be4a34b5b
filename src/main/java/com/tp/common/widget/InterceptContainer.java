/*
 * A RelativeLayout subclass that adds no behaviour of its own; each of its three constructors
 * passes its arguments straight to RelativeLayout.
 */
package com.tp.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class InterceptContainer extends RelativeLayout {
    public InterceptContainer(Context context) {
        super(context);
    }

    public InterceptContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
