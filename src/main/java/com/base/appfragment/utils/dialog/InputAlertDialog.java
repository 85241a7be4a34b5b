package com.base.appfragment.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * A title, a message and one input field; the positive button hands the typed text on.
 * builder() must run before the setters.
 */
public class InputAlertDialog {
    private final Context context;
    private AlertDialog dialog;
    private EditText input;

    public interface PositiveButtonListener {
        void onPositiveButtonClick(String text);
    }

    public InputAlertDialog(Context context) {
        this.context = context;
    }

    public InputAlertDialog builder() {
        input = new EditText(context);
        input.setId(android.R.id.edit);
        dialog = new AlertDialog.Builder(context).setView(input).create();
        return this;
    }

    public InputAlertDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    /** The message above the field, and the text the field starts with. */
    public InputAlertDialog setMsg(String msg, String text) {
        dialog.setMessage(msg);
        input.setText(text);
        return this;
    }

    public InputAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public InputAlertDialog setPositiveButton(PositiveButtonListener listener) {
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定",
                (d, w) -> listener.onPositiveButtonClick(input.getText().toString()));
        return this;
    }

    public InputAlertDialog setNegativeButton(View.OnClickListener listener) {
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (d, w) -> listener.onClick(dialog.getButton(w)));
        return this;
    }

    public void show() {
        dialog.show();
    }
}
