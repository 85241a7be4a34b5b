package com.base.appfragment.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Screen width, and the status bar room a full-screen layout keeps at its top.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return UiUtils.getScreenWidth(context);
    }

    /** Pads statusView by the status bar's height, so the content below starts under the bar. */
    public static void computeStatusBar(View statusView, Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        statusView.setPadding(0, height, 0, 0);
    }
}
