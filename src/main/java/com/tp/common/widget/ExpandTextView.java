/*
 * A collapsible text block that limits content to MAX_LINE lines and offers an expand/collapse
 * control in one of two modes chosen by the ep_location attribute: 0 shows a separate label and
 * arrow below the text, 1 appends the label and an icon inline at the end of the truncated text.
 * setText stores the string, then after layout estimates characters per line and line count and
 * sets up the control for the chosen mode. Clicks on the text or the label flip collapsed and call
 * expand or close, which lift or reapply the line limit.
 */
package com.tp.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tp.common.R;

public class ExpandTextView extends ConstraintLayout implements View.OnClickListener {
    private AppCompatTextView mTvContent;
    private AppCompatTextView mExpandView;
    private AppCompatImageView mImgViArrow;
    /**
     * Starts true; onClick flips it before deciding, so the first click expands.
     */
    private boolean collapsed = true;
    private String mValue;
    private int lineCount;
    /**
     * Estimated in setText from view width and text size rather than from the real text layout;
     * both modes rely on it.
     */
    private int charsPerLine;
    private int imgArrow;
    private Context mContext;
    /**
     * 0 selects the bottom label mode and 1 the inline end mode; other values set up no control.
     */
    private int location;
    private static final int MAX_LINE = 4;


    /**
     * Without attributes imgArrow stays 0 and location stays 0, so the bottom mode is used.
     */
    public ExpandTextView(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initTypedArray(context, attrs);
        initView(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initTypedArray(context, attrs);
        initView(context);
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView);
        imgArrow = typedArray.getResourceId(R.styleable.ExpandTextView_ep_arrow, R.drawable.tp_icon_down);
        location = typedArray.getInt(R.styleable.ExpandTextView_ep_location, 0);
        typedArray.recycle();
    }

    protected void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A subclass overriding getLayoutId must provide views with ids tv_content, tv_expand and
        // img_flag, which are looked up right after inflation.
        View view = inflater.inflate(getLayoutId(), this, true);
        mTvContent = view.findViewById(R.id.tv_content);
        mExpandView = view.findViewById(R.id.tv_expand);
        mImgViArrow = view.findViewById(R.id.img_flag);
        mImgViArrow.setImageResource(imgArrow);
        mTvContent.setMaxLines(MAX_LINE);
        mTvContent.setOnClickListener(this);
        mExpandView.setOnClickListener(this);
    }

    protected int getLayoutId(){
        return R.layout.view_expand_view;
    }

    public void setText(String value) {
        this.mValue = value;
        mTvContent.setText(value);
        // Posting defers measuring until the view has been laid out; before that the measured
        // width may still be 0.
        mTvContent.post(()->{
            float textSize = mTvContent.getTextSize();
            int width = mTvContent.getMeasuredWidth();
            int valLen = mValue.length();
            // Float division then floor: width 400 and text size 20 give 20 characters per line.
            charsPerLine = (int) Math.floor(width / textSize);
            // Rounded up, so 85 characters at 20 per line gives 5 lines; a view narrower than one
            // character counts as no lines.
            lineCount = charsPerLine == 0 ? 0 : (int) Math.ceil((double) valLen / charsPerLine);
            setupReadMore(mValue);
        });
    }


    private void setupReadMore(String value) {
        if (location==0){
            setupBottomReadMore();
        }else if (location==1){
            setupEndReadMore(value);
        }

    }

    private void setupEndReadMore(String value){
        // Hides the bottom label and arrow first, so in end mode only the inline text carries the
        // control.
        setGoneExpand();
        // Reached only when the value is longer than charsPerLine * MAX_LINE characters.
        if (lineCount>MAX_LINE){
            appendExpand(value);
        }
    }

    private void setGoneExpand(){
        mExpandView.setVisibility(GONE);
        mImgViArrow.setVisibility(GONE);
    }

    private void appendExpand(String value) {
        // Decodes the fixed down icon, not the imgArrow attribute.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tp_icon_down);
        ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
        // Keeps charsPerLine * MAX_LINE - 5 characters, e.g. 75 for 20 per line; the 9-character
        // suffix is "..." plus two label characters plus "icon".
        String expandTxt = value.substring(0, charsPerLine * MAX_LINE - 5) + "...展开icon";
        SpannableString spannableString = new SpannableString(expandTxt);
        // For the 84-character string of the 20-per-line example, the color covers indexes 78 to
        // 80 (the label) and the image replaces indexes 80 to 84.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF28435E")), expandTxt.length() - 6,
                expandTxt.length() - 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(imageSpan, expandTxt.length() - 4,
                expandTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvContent.setText(spannableString);
    }

    private void appendClose(String value) {
        // Full text plus a two-character label whose characters get the link color; spans from
        // appendExpand are dropped because a new string is set.
        String closeTxt = value + "收回";
        SpannableString spannableString = new SpannableString(closeTxt);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF28435E")), closeTxt.length() - 2,
                closeTxt.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvContent.setText(spannableString);

    }

    /**
     * Returns true only when the layout reports no ellipsized characters on line index MAX_LINE;
     * if that lookup throws ArrayIndexOutOfBoundsException the result stays false.
     */
    private boolean isEllipsis() {
        boolean ellipsis = false;
        try {
            int ellipsisCount = mTvContent.getLayout().getEllipsisCount(MAX_LINE);
            if (ellipsisCount == 0) {
                ellipsis = true;
            }
        } catch (ArrayIndexOutOfBoundsException e) {

        }

        return ellipsis;
    }

    private void setupBottomReadMore() {
        // The ellipsis check runs only when the estimate fits in MAX_LINE lines; the label is
        // hidden only when both agree, otherwise label and arrow are shown.
        if (lineCount <= MAX_LINE && isEllipsis()) {
            setGoneExpand();
        } else {
            mExpandView.setVisibility(VISIBLE);
            mImgViArrow.setVisibility(VISIBLE);
        }
    }

    private void expand() {
        if (location==0){
            mExpandView.setText("收回");
            // Lifting the line limit shows all text; the arrow turns from 0 to 180 degrees here
            // and close turns it from -180 back to 0.
            mTvContent.setMaxLines(Integer.MAX_VALUE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(mImgViArrow, "rotation", 0f, 180f);
            animator.start();
        }else if (location==1){
            // Lifts the limit and replaces the truncated text with the full text plus the collapse
            // label.
            mTvContent.setMaxLines(Integer.MAX_VALUE);
            appendClose(mValue);
        }

    }

    private void close() {
        if (location==0){
            mExpandView.setText("展开");
            mTvContent.setMaxLines(MAX_LINE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(mImgViArrow, "rotation", -180f, 0f);
            animator.start();
        }else if (location==1){
            mTvContent.setMaxLines(MAX_LINE);
            // Back to the text as setText showed it; only text over MAX_LINE lines gets the label.
            mTvContent.setText(mValue);
            setupEndReadMore(mValue);
        }

    }

    @Override
    public void onClick(View v) {
        // Assignment, not comparison: collapsed is toggled first, then true means collapse and
        // false means expand. Text and label share this handler.
        if (collapsed = !collapsed) {
            close();
        } else {
            expand();
        }

    }
}
