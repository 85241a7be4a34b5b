// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.x), which can't be had
// here. Called members only, built on android.widget.NumberPicker columns in an android.app.Dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] LOWEST = {0, 0, 1, 0, 0, 0};
    private static final int[] HIGHEST = {Integer.MAX_VALUE, 11, 31, 23, 59, 59};

    private final PickerOptions options;
    private final Calendar start, end;
    /** The preselected date and the selection, one Calendar field value per column. */
    private final int[] preset = new int[6], values = new int[6];
    /** Shown columns; a picker's value is the field value, month counted from 1. */
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Dialog dialog;
    private View.OnClickListener cancelListener;
    private boolean fitting;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        start = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            preset[i] = values[i] = date.get(FIELDS[i]);
        }

        LinearLayout columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            final int column = i;
            NumberPicker picker = new NumberPicker(context) {
                @Override
                public void setValue(int value) { // a value set from code counts as picked too
                    super.setValue(value);
                    if (!fitting) picked(column, getValue());
                }
            };
            picker.setWrapSelectorWheel(false);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener((p, oldValue, newValue) -> picked(column, newValue));
            pickers[i] = picker;
            columns.addView(picker);
            if (options.isCenterLabel) {
                TextView label = new TextView(context);
                label.setText(options.labels[i]);
                columns.addView(label);
            }
        }
        fit();

        dialog = new Dialog(context);
        Button cancel = button(context, options.textContentCancel);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelListener != null) cancelListener.onClick(v);
        });
        Button submit = button(context, options.textContentConfirm);
        submit.setOnClickListener(v -> {
            options.timeSelectListener.onTimeSelect(new GregorianCalendar(values[0], values[1],
                    values[2], values[3], values[4], values[5]).getTime(), null);
            dialog.dismiss();
        });
        TextView title = new TextView(context);
        title.setText(options.textContentTitle);
        title.setGravity(Gravity.CENTER);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(columns);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        // Even when isDialog is false, this stub shows the picker in a Dialog window pinned to the
        // bottom at full width. Android-PickerView instead adds its view into the activity's decor
        // view and opens no dialog.
        if (!options.isDialog) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static Button button(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        return button;
    }

    public void setCancelOnClickListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    public void show() {
        dialog.show();
    }

    private void picked(int column, int pickerValue) {
        values[column] = column == 1 ? pickerValue - 1 : pickerValue;
        fit();
    }

    /**
     * Clamps the selection into the range, column by column: a column is bounded by the range's
     * ends only while all columns before it sit on that end. Hidden columns start again from the
     * preselected date each time. Then resets each shown picker's bounds.
     */
    private void fit() {
        fitting = true;
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int high = i == 2 ? new GregorianCalendar(values[0], values[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH) : HIGHEST[i];
            int lo = atStart ? start.get(FIELDS[i]) : LOWEST[i];
            int hi = Math.max(lo, atEnd ? Math.min(end.get(FIELDS[i]), high) : high);
            NumberPicker picker = pickers[i];
            values[i] = Math.max(lo, Math.min(picker == null ? preset[i] : values[i], hi));
            atStart &= values[i] == start.get(FIELDS[i]);
            atEnd &= values[i] == end.get(FIELDS[i]);
            if (picker == null) continue;
            int shift = i == 1 ? 1 : 0;
            picker.setDisplayedValues(null);
            picker.setMinValue(lo + shift);
            picker.setMaxValue(hi + shift);
            if (!options.isCenterLabel) {
                String[] shown = new String[hi - lo + 1];
                for (int k = 0; k < shown.length; k++) shown[k] = (lo + k + shift) + options.labels[i];
                picker.setDisplayedValues(shown);
            }
            picker.setValue(values[i] + shift);
        }
        fitting = false;
    }
}
