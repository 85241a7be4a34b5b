/*
 * A labelled single-field form row whose XML attributes choose the label, hint, default text,
 * input type, background, required marker, length limit and a one- or multi-line layout. Editing
 * is governed by two flags: canEdit decides whether the field can ever be edited, and setEnabled,
 * called at the end of initView and through toggleModifyStatus, turns editing on or off within
 * that. A read-only field loses its hint and is held at one minimum line. getValue returns the
 * trimmed text.
 */
package com.tp.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.appfragment.utils.MaxLimitTextWatcher;
import com.tp.common.R;

/**
 * 输入框界面
 */

public class ItemInputView extends ConstraintLayout implements IViewManager {
    private TextView mTvKey;
    private EditText mEdtTxtValue;
    private Context mContext;
    private String keyName;
    /**
     * -1, the XML default, means no limit; any other value installs a MaxLimitTextWatcher.
     */
    private int maxLength;
    private String defaultValue;
    private String hint;
    private boolean initiallyEnabled;
    /**
     * When false the field stays disabled whatever setEnabled receives.
     */
    private boolean canEdit;
    private int bgColor;
    private boolean mustInput;
    private boolean multLine;
    private int inputType;

    /**
     * No attributes are read here, so fields keep Java defaults: canEdit, initiallyEnabled and
     * mustInput false, maxLength and inputType 0, bgColor 0.
     */
    public ItemInputView(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    public ItemInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initTypedArray(context, attrs);
        initView(context);
    }

    public ItemInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initTypedArray(context, attrs);
        initView(context);

    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemInputView);
        keyName = array.getString(R.styleable.ItemInputView_input_key);
        defaultValue = array.getString(R.styleable.ItemInputView_defaultValue);
        hint = array.getString(R.styleable.ItemInputView_input_hint);
        /** 最大长度配置 */
        maxLength = array.getInt(R.styleable.ItemInputView_maxInputLength, -1);
        // Read from input_focus, this sets the initial enabled state through setEnabled.
        initiallyEnabled = array.getBoolean(R.styleable.ItemInputView_input_focus, true);
        canEdit = array.getBoolean(R.styleable.ItemInputView_input_can_edit, true);
        // Falls back to the tp_white color when the attribute is absent.
        bgColor = array.getColor(R.styleable.ItemInputView_input_background,context.getResources().getColor(R.color.tp_white));
        mustInput = array.getBoolean(R.styleable.ItemInputView_input_must_input, true);
        multLine = array.getBoolean(R.styleable.ItemInputView_input_mult_line, false);
        inputType = array.getInt(R.styleable.ItemInputView_inputType, InputType.TYPE_CLASS_TEXT);
        array.recycle();
    }

    private void initView(Context context) {
        int viewRes = R.layout.view_item_input;
        // The multi-line attribute picks the whole layout, so it cannot change after construction.
        if (multLine) {
            viewRes = R.layout.view_item_input_mult_line;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(viewRes, this, true);
        itemView.setBackgroundColor(bgColor);
        mTvKey = findViewById(R.id.tv_item_txt);
        mEdtTxtValue = findViewById(R.id.edtTxt_value);
        // The hint is only applied for editable rows; setEnabled may clear or restore it
        // afterwards.
        if (canEdit) {
            mEdtTxtValue.setHint(hint);
        }
        mEdtTxtValue.setText(defaultValue);
        mEdtTxtValue.setInputType(inputType);
        mTvKey.setText(keyName);
        TextView tvFlag = findViewById(R.id.tv_flag);
        tvFlag.setVisibility(mustInput ? VISIBLE : GONE);


        // Read-only multi-line rows drop to one minimum line.
        if (!canEdit && multLine) {
            mEdtTxtValue.setMinLines(1);
        }

        if (maxLength != -1) {
            mEdtTxtValue.addTextChangedListener(new MaxLimitTextWatcher(mEdtTxtValue, maxLength));
        }
        // Applies the initial state last, once the field and hint exist, so the override below can
        // act on them.
        setEnabled(initiallyEnabled);
    }


    /**
     * 设置key的文字
     *
     * @param keyName key的文字
     */
    public void setKeyName(String keyName) {
        this.keyName = keyName;
        mTvKey.setText(keyName);
    }


    /**
     * 设置输入框默认值
     *
     * @param value 默认值
     */
    public void setValue(String value) {
        if (null != mEdtTxtValue) {
            mEdtTxtValue.setText(value);
        }
    }


    /**
     * 获取输入框的值
     *
     * @return 输入框文字
     */
    public String getValue() {
        if (null == mEdtTxtValue) {
            return "";
        }
        // Trimmed, so "  abc " gives "abc" and whitespace-only input gives an empty string.
        return mEdtTxtValue.getText().toString().trim();
    }


    /**
     * 输入框是否可编辑
     */
    public void setCanEdit(boolean canEdit) {
        // Only stores the flag; it takes effect on the next setEnabled or toggleModifyStatus call.
        this.canEdit = canEdit;
    }

    /**
     * Read-only presentation: no hint and one minimum line.
     */
    private void setupEnable() {
        mEdtTxtValue.setHint("");
        mEdtTxtValue.setMinLines(1);
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Returns early when called before initView has found the field.
        if (mEdtTxtValue == null) {
            return;
        }
        if (canEdit) {
            mEdtTxtValue.setEnabled(enabled);
            mEdtTxtValue.setFocusable(enabled);
            mEdtTxtValue.setFocusableInTouchMode(enabled);
            if (!enabled) {
                setupEnable();
            } else {
                // Re-enabling restores the hint that setupEnable cleared.
                mEdtTxtValue.setHint(hint);
            }
        } else {
            mEdtTxtValue.setEnabled(false);
            mEdtTxtValue.setFocusable(false);
            mEdtTxtValue.setFocusableInTouchMode(false);
            setupEnable();
        }
    }

    @Override
    public void toggleModifyStatus(boolean modifiable) {
        // Rows configured as non-editable ignore toggles and stay read-only.
        if (canEdit) {
            setEnabled(modifiable);
        }

    }
}
