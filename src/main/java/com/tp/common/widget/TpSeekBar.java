/*
 * Seek bar that draws six evenly spaced tick marks over five segments and a value label under each
 * one, each label being a multiple of getMax() / 5. Ticks the progress has not yet reached get a
 * white dot with a tp_c_1dbaba ring; reached ticks are left to the base drawing. After the marks,
 * the thumb is drawn again so the dots do not cover it. onDraw stores the progress in mProgress,
 * which getThumbOffset uses to drop the offset at the two ends.
 */
package com.tp.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.tp.common.R;

/**
 * 5格, 6个刻度点
 */
public class TpSeekBar extends AppCompatSeekBar {

    /**
     * Radius of each dot in pixels, not scaled by density.
     */
    private static final float SIZE = 6.0F;
    /**
     * Number of segments; the loop draws UNIT + 1 ticks.
     */
    private static final int UNIT = 5;
    private Paint mPaint;
    private int mProgress;
    private TextPaint mTextPaint;

    public TpSeekBar(Context context) {
        super(context);
        initPaint();
    }

    public TpSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TpSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint(){
        mPaint = new Paint();
        mPaint.setStrokeWidth(1);
        mPaint.setAntiAlias(true);
        mTextPaint = new TextPaint();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
        // 设置刻度值尺寸10sp
        mTextPaint.setTextSize(sp2px(10));
        // 设置刻度值颜色
        mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.tp_C_999));
    }

    private int sp2px(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10 sp at scaledDensity
        // 2.75 gives 27.5 + 0.5, so 28.
        return (int) (spValue * fontScale + 0.5f);
    }

    private int dp2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer division happens before the float conversion, e.g. height 41 with no bottom
        // padding gives 20, not 20.5; top padding is not taken into account.
        float cy = (getHeight() - getPaddingBottom()) / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        mProgress = getProgress();
        int max = getMax();
        // Integer step between labels, e.g. max 100 gives 20, so labels read 0, 20, 40, 60, 80,
        // 100.
        int unit = max / UNIT;
        float start = getPaddingLeft();
        float cx;
        for (int i = 0; i <= UNIT; i++) {
            // Ticks are spread over the padded width, e.g. width 500 and left padding 20 put tick
            // 2 at 20 + 200 = 220.
            cx = start + width * i / UNIT;
            int tickValue = i * unit;
            // Only ticks strictly above the progress get a dot; a tick equal to the progress
            // counts as reached.
            if (mProgress < tickValue) {
                // 画圆点
                mPaint.setColor(ContextCompat.getColor(getContext(), R.color.tp_white));
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setStrokeWidth(1);
                canvas.drawCircle(cx, cy, SIZE, mPaint);
                // 画圆环
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(ContextCompat.getColor(getContext(), R.color.tp_c_1dbaba));
                mPaint.setStrokeWidth(1);
                canvas.drawCircle(cx, cy, SIZE, mPaint);
            }

            // 画刻度值
            if (tickValue == 0) {
                // Labels sit 25 dp below the centre line; the label for 0 is moved 2 dp right.
                canvas.drawText(String.valueOf(tickValue), cx + dp2px(2), cy + dp2px(25), mTextPaint);
            } else {
                canvas.drawText(String.valueOf(tickValue), cx, cy + dp2px(25), mTextPaint);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Drawable thumb = getThumb();
            if (thumb != null) {
                int save = canvas.save();
                // Shifting by padding minus the thumb offset places the thumb at its bounds within
                // the padded area, as the base drawing does.
                canvas.translate(getPaddingLeft() - getThumbOffset(), getPaddingTop());
                thumb.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
    }

    @Override
    public int getThumbOffset() {
        // At progress 0 or 100 the thumb offset is 0, so the thumb is not shifted at the ends;
        // mProgress holds the value read in the last onDraw.
        if (mProgress == 0 || mProgress == 100) {
            return 0;
        }
        return super.getThumbOffset();
    }

}
