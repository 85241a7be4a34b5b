/*
 * A labelled form row with a two-choice radio group, plus a text view that displays the value when
 * the row is read-only. Labels for the row and both buttons come from XML attributes. setValue
 * fills the text view and checks the button whose label matches, while getValue reads back the
 * label of the checked button. Disabling an editable row disables both buttons and swaps the group
 * for the text view.
 */
package com.tp.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tp.common.R;

/**
 * 单选按钮组件
 */

public class ItemRadioGroupView extends ConstraintLayout implements IViewManager {
    private String keyName;
    private String leftKey;
    private String rightKey;
    private TextView mTvKey;
    private TextView mTvValue;
    private RadioGroup mRadioGroup;
    private RadioButton mRadioBtnLeft;
    private RadioButton mRadioBtnRight;
    /**
     * Defaults to true from XML, but stays false in the one-argument constructor, which reads no
     * attributes.
     */
    private boolean canEdit;
    private boolean mustInput;
    private Context mContext;

    /**
     * No attributes are read, so the row and button labels are null and mustInput is false, which
     * hides the required marker.
     */
    public ItemRadioGroupView(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    public ItemRadioGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initTypedArray(context, attrs);
        initView(mContext);
    }

    public ItemRadioGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initTypedArray(context, attrs);
        initView(mContext);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_item_radio_group, this, true);
        mTvKey = view.findViewById(R.id.tv_item_txt);
        mTvValue = view.findViewById(R.id.tv_value);
        mTvKey.setText(keyName);
        mRadioBtnLeft = view.findViewById(R.id.radio_btn_left);
        mRadioBtnRight = view.findViewById(R.id.radio_btn_right);
        mRadioBtnLeft.setText(leftKey);
        mRadioBtnRight.setText(rightKey);
        mRadioGroup = view.findViewById(R.id.radio_group);
        TextView tvFlag = findViewById(R.id.tv_flag);
        tvFlag.setVisibility(mustInput ? VISIBLE : GONE);

    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemRadioGroupView);
        keyName = array.getString(R.styleable.ItemRadioGroupView_radio_key);
        leftKey = array.getString(R.styleable.ItemRadioGroupView_radio_left_key);
        rightKey = array.getString(R.styleable.ItemRadioGroupView_radio_right_key);
        canEdit = array.getBoolean(R.styleable.ItemRadioGroupView_radio_can_edit, true);
        mustInput = array.getBoolean(R.styleable.ItemRadioGroupView_radio_must_input, true);
        array.recycle();
    }

    /**
     * 获取radio按钮的值
     */
    public String getValue() {
        // -1 when nothing is checked; that case, like any id other than the left button's, returns
        // the right button's text.
        int checkedRadioButtonId = mRadioGroup.getCheckedRadioButtonId();
        RadioButton radioButton;
        if (checkedRadioButtonId == mRadioBtnLeft.getId()) {
            radioButton = mRadioBtnLeft;
        } else {
            radioButton = mRadioBtnRight;
        }

        return radioButton.getText().toString();
    }

    /**
     * 设置值
     *
     * @param value key的文字默认值
     */
    public void setValue(String value) {
        // The text view always gets the value, even an empty one, so the read-only display
        // matches.
        mTvValue.setText(value);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        String rightText = mRadioBtnRight.getText().toString();
        // The button whose label equals the value is checked; any other non-empty value leaves
        // the group as it is.
        if (value.equals(rightText)) {
            mRadioBtnRight.setChecked(true);
        } else if (value.equals(mRadioBtnLeft.getText().toString())) {
            mRadioBtnLeft.setChecked(true);
        }
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * Read-only display: the value text replaces the radio group.
     */
    private void setupEnable(){
        mTvValue.setVisibility(VISIBLE);
        mRadioGroup.setVisibility(GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Returns early when called before initView has found the buttons.
        if (null == mRadioBtnLeft || null == mRadioBtnRight) {
            return;
        }
        // Non-editable rows keep their buttons untouched; only super.setEnabled applies.
        if (canEdit) {
            mRadioBtnLeft.setEnabled(enabled);
            mRadioBtnRight.setEnabled(enabled);
            // Only disabling changes visibility; enabling just re-enables the buttons.
            if (!enabled){
                setupEnable();
            }
        }

    }

    @Override
    public void toggleModifyStatus(boolean modifiable) {
        // Rows configured as non-editable ignore toggles.
        if (canEdit) {
            setEnabled(modifiable);
        }

    }
}
