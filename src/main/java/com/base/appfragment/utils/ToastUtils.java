package com.base.appfragment.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts with the application context given to init, from any screen.
 */
public class ToastUtils {
    private static final ToastUtils INSTANCE = new ToastUtils();
    private Context context;

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public void showLong(int resId) {
        show(context.getString(resId), Toast.LENGTH_LONG);
    }

    /** duration is Toast.LENGTH_SHORT, Toast.LENGTH_LONG or another length the platform takes. */
    public void show(String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
