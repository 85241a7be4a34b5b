/*
 * Collects rows as text, colour and listener in a list, then turns them into TextViews only when
 * show() runs. show() stacks them in a vertical layout above a fixed cancel row, inside a Dialog
 * held at the bottom of the screen. The setters only configure the Dialog that builder() makes,
 * and addSheetItem may come before or after them. A click on an item row dismisses the dialog and
 * then calls that row's listener.
 */
package com.base.appfragment.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices at the bottom of the screen, with a cancel row under them. Listeners get the
 * 1-based position of the picked row. builder() must run before the other methods.
 */
public class ActionSheetDialog {
    private final Activity context;
    private Dialog dialog;
    /**
     * Each entry is {text, colour, listener} in that order; show() casts by these positions, so
     * any other order throws ClassCastException.
     */
    private final List<Object[]> sheetItems = new ArrayList<>();

    public enum SheetItemColor {
        C2("#333333");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public ActionSheetDialog(Activity context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        dialog = new Dialog(context);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItems.add(new Object[]{strItem, color, listener});
        return this;
    }

    /**
     * Builds the rows anew from the whole list on every call; with no items the sheet holds only
     * the cancel row.
     */
    public void show() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < sheetItems.size(); i++) {
            // Position counted from 1: the third item added reports 3, and the cancel row reports
            // nothing.
            final int which = i + 1;
            Object[] item = sheetItems.get(i);
            TextView row = row((String) item[0], (SheetItemColor) item[1]);
            row.setOnClickListener(v -> {
                dialog.dismiss();
                ((OnSheetItemClickListener) item[2]).onClick(which);
            });
            content.addView(row);
        }
        TextView cancel = row("取消", SheetItemColor.C2);
        cancel.setOnClickListener(v -> dialog.dismiss());
        content.addView(cancel);
        dialog.setContentView(content);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView row(String text, SheetItemColor color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor(color.getName()));
        textView.setBackgroundColor(Color.WHITE);
        // 48 dp rounded to pixels: at density 2.0, 48 × 2 + 0.5 = 96.5 gives 96 px; at 1.5, 72.5
        // gives 72 px.
        int height = (int) (48 * context.getResources().getDisplayMetrics().density + 0.5f);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        return textView;
    }
}
