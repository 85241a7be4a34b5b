/*
 * Reads sizes and density from the context's display metrics.
 */
package com.base.appfragment.utils;

import android.content.Context;

/**
 * Screen sizes and dp conversion in pixels.
 */
public class UiUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before truncation rounds to the nearest pixel; for 10 dp at density 2.75 that
        // is 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
