package com.base.appfragment.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * A title, an optional message and up to two buttons. builder() must run before the setters;
 * each button dismisses the dialog and then runs its listener (a null listener only dismisses).
 * A dialog given no button shows 确定, which only dismisses it.
 */
public class CommonAlertDialog {
    private final Context context;
    private AlertDialog dialog;
    private boolean hasButton;

    public CommonAlertDialog(Context context) {
        this.context = context;
    }

    public CommonAlertDialog builder() {
        dialog = new AlertDialog.Builder(context).create();
        return this;
    }

    public CommonAlertDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public CommonAlertDialog setMsg(String msg) {
        dialog.setMessage(msg);
        return this;
    }

    public CommonAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public CommonAlertDialog setPositiveButton(View.OnClickListener listener) {
        return setPositiveButton("确定", listener);
    }

    public CommonAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(AlertDialog.BUTTON_POSITIVE, text, listener);
    }

    public CommonAlertDialog setNegativeButton(View.OnClickListener listener) {
        return setNegativeButton("取消", listener);
    }

    public CommonAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(AlertDialog.BUTTON_NEGATIVE, text, listener);
    }

    private CommonAlertDialog setButton(int which, String text, View.OnClickListener listener) {
        hasButton = true;
        dialog.setButton(which, text, (d, w) -> {
            if (listener != null) {
                listener.onClick(dialog.getButton(w));
            }
        });
        return this;
    }

    public void show() {
        if (!hasButton) {
            setPositiveButton(null);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
