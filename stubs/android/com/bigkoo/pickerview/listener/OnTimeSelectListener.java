// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.x), which can't be had
// here. Called members only.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the picked date when the picker's confirm button is pressed. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
