/*
 * Keeps an EditText's content within a byte limit by truncating it whenever a change pushes it
 * over. onTextChanged measures the whole text after each edit, cuts it with getWholeText, writes
 * it back and puts the cursor back within the new length.
 */
package com.base.appfragment.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;

public class MaxLimitTextWatcher implements TextWatcher {


    private EditText mEditText;
    private int mMaxBytes;

    public MaxLimitTextWatcher(EditText editText, int maxBytes) {
        mEditText = editText;
        mMaxBytes = maxBytes;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        Editable editable = mEditText.getText();
        String newStr = editable.toString();
        // 最大字节数
         if (newStr.getBytes().length > mMaxBytes) {
            // 截取一定长度的字符串
             int selEndIndex = Selection.getSelectionEnd(editable);
             String wholeText = getWholeText(editable.toString(), mMaxBytes);
             // setText fires this watcher again for the shortened text.
             mEditText.setText(wholeText);
             editable = mEditText.getText();
             int newLen = editable.length();
             // A cursor that sat past the cut end is moved to the new end.
             if (selEndIndex > newLen) {
                 selEndIndex = editable.length();
             }
             Selection.setSelection(editable, selEndIndex);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }


    /**
     * Returns the longest prefix whose estimated UTF-8 size fits maxSzie; null, or text already
     * within the limit, comes back unchanged.
     */
    public static String getWholeText(String str, int maxSzie) {
        String full = str;
        try {
            if (str != null && str.getBytes("utf-8").length > maxSzie) {
                char[] chars = full.toCharArray();
                int bytes = 0 , l = 0;
                for (int i = 0, len = chars.length; i < len; i++) {
                    char c = chars[i];
                    // Chars up to 127 cost 1 byte, up to 0x7FF cost 2, and all others 3, so each
                    // half of a surrogate pair counts 3. With maxSzie 4, "ab中c" runs 1, 2, 5,
                    // stops at index 2 and yields "ab".
                    if (c >= 0 && c <= 127) {
                        bytes += 1;
                    } else if (c >= 128 && c <= 0x7FF) {
                        bytes += 2;
                    } else {
                        bytes += 3;
                    }
                    if (bytes > maxSzie) {
                        l = i;
                        break;
                    }
                }
                full = String.valueOf(chars, 0, l);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return full;
    }
}
