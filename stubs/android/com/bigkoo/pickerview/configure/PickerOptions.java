// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.x), which can't be had
// here: the settings TimePickerBuilder collects for TimePickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    /** Shown columns: year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};
    /** Preselected date and range; null means now and 1900-01-01 .. 2100-12-31. */
    public Calendar date, startDate, endDate;
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public String textContentConfirm = "确定", textContentCancel = "取消", textContentTitle = "";
    public boolean cancelable = true, isCenterLabel = true, isDialog;

    public PickerOptions(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }
}
