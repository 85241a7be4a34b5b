/*
 * Measures how wide a text would be drawn by putting it into the given TextView and measuring it
 * without size limits. The three overloads do the same for a char, a String or a SpannableString.
 * As a side effect, each call replaces the TextView's text.
 */
package com.base.appfragment.utils;

import android.text.SpannableString;
import android.widget.TextView;

public class CharWidthUtils {
    /**
     * 获取字符的宽度
     */
    public static final int getCharWidth(TextView textView, char c) {
        textView.setText(String.valueOf(c));
        // Both specs are 0, which means UNSPECIFIED mode, so the measured width is the text's
        // natural width.
        textView.measure(0, 0);
        return textView.getMeasuredWidth();
    }


    /**
     * 获取字符串的宽度
     */
    public static final int getCharWidth(TextView textView, String str) {
        textView.setText(str);
        textView.measure(0, 0);
        return textView.getMeasuredWidth();
    }

    /**
     * 获取字符串的宽度
     */
    public static final int getCharWidth(TextView textView, SpannableString str) {
        textView.setText(str);
        textView.measure(0, 0);
        return textView.getMeasuredWidth();
    }
}
