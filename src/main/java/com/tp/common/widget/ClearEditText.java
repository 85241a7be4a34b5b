/*
 * An AppCompatEditText that shows a clear icon as its right compound drawable while it has focus
 * and holds text, and empties itself when a touch lifts over that icon. Focus changes and text
 * changes both go through setClearIconVisible, which swaps only the right drawable and keeps the
 * other three. Every touch event is also fed to a GestureDetector whose only active callback is a
 * long press, which copies the text to the clipboard when the field is disabled and not focusable.
 */
package com.tp.common.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.tp.common.R;

/**
 * 带清除图标的输入框
 */

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher, GestureDetector.OnGestureListener {
    /**
     * Icon shown on the right, taken from the XML right drawable or else from getCloseIcon; its
     * bounds are set once in init because setCompoundDrawables draws with the drawable's existing
     * bounds.
     */
    private Drawable mClearDrawable;
    /**
     * Mirrors the focus state last reported to onFocusChange; onTextChanged only updates the icon
     * while this is true.
     */
    private boolean hasFoucs;
    private GestureDetector gesture;


    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }


    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gesture = new GestureDetector(context, this);
        init();
    }


    private void init() {


        // Index 2 is the right drawable in left, top, right, bottom order.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            // getCloseIcon is called from the constructor, so an override runs before its
            // subclass's own fields are set and should return a constant.
            mClearDrawable = getResources().getDrawable(getCloseIcon());
        }
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // Starts hidden; the icon only appears once the field has focus and non-empty text.
        setClearIconVisible(false);
        // Registers itself as the single focus listener; a later setOnFocusChangeListener call
        // elsewhere would replace it and stop the focus-driven icon updates.
        this.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    protected int getCloseIcon() {
        return R.drawable.tp_icon_empty;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Checking the live right drawable means taps in that area do nothing while the icon
            // is hidden.
            if (getCompoundDrawables()[2] != null) {

                // The hit zone is horizontal only: from where the right padding area starts to the
                // inner edge of the plain right padding. With width 300, total right padding 60
                // and plain right padding 10, x must lie between 240 and 290.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // Setting empty text fires onTextChanged, which hides the icon while focused.
                    this.setText("");
                }
            }
        }
        // The detector sees every event, so long presses are recognised while super still decides
        // the return value.
        gesture.onTouchEvent(event);
        return super.onTouchEvent(event);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        hasFoucs = hasFocus;
        if (hasFocus) {
            // On gaining focus the icon reflects the current text; losing focus always hides it.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }


    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Copying happens only in a fully read-only state: disabled and not focusable in either
        // mode.
        if (!isEnabled() && !isFocusableInTouchMode() && !isFocusable()) {
            ClipboardManager cmb = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            //创建一个新的文本clip对象
            ClipData clipData = ClipData.newPlainText("simple text", this.getText());
            //把clip对象放在剪贴板中
            if (cmb != null) {
                cmb.setPrimaryClip(clipData);
            }
            Toast.makeText(getContext(), "复制成功", Toast.LENGTH_LONG).show();

        }

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

}
