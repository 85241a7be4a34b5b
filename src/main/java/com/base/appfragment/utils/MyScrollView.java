/*
 * Gives a ScrollView a pull-to-stretch header. The given view is sized to screen width and a third
 * of screen height, grows while the user drags down with the content at the top, and animates back
 * on release. The touch listener and replyImage share mScaling and mFirstPosition, which hold
 * whether a stretch is in progress and where the drag began.
 */
package com.base.appfragment.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class MyScrollView {
    private View view;
    private Context mContext;
    private ScrollView scrollView;
    private float mFirstPosition = 0;
    private Boolean mScaling = false;

    public MyScrollView(final Context mContext, ScrollView scrollView, View view) {
        this.view = view;
        this.mContext = mContext;
        this.scrollView = scrollView;
        ViewGroup.LayoutParams layoutParams = this.view
                .getLayoutParams();
        layoutParams.width = UiUtils.getScreenWidth(mContext);
        layoutParams.height = UiUtils.getScreenHeight(mContext) / 3;
        this.view.setLayoutParams(layoutParams);
        this.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewGroup.LayoutParams layoutParams = view
                        .getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        mScaling = false;
                        replyImage();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!mScaling) {
                            // A stretch can only begin with the content at the top; the first such
                            // move records the start Y, and that base stays fixed until ACTION_UP
                            // clears mScaling.
                            if (MyScrollView.this.scrollView.getScrollY() == 0) {
                                mFirstPosition = event.getY();
                            } else {
                                break;
                            }
                        }
                        // The drag is damped to 60%; an upward drag gives a negative distance, and
                        // the event falls through unhandled so the ScrollView scrolls normally.
                        int distance = (int) ((event.getY() - mFirstPosition) * 0.6);
                        if (distance < 0) {
                            break;
                        }
                        mScaling = true;
                        layoutParams.width = UiUtils.getScreenWidth(mContext);
                        // E.g. with screen height 1920 and a 100 px pull, distance is 60 and
                        // height becomes (1920 + 60) / 3 = 660 instead of 640.
                        layoutParams.height = (UiUtils.getScreenHeight(mContext) + distance) / 3;
                        MyScrollView.this.view.setLayoutParams(layoutParams);
                        // Consuming the move keeps the ScrollView from scrolling while the header
                        // stretches.
                        return true;
                }
                return false;
            }
        });
    }


    /**
     * Interpolates linearly over 200 ms from the current size back to the resting size set in the
     * constructor.
     */
    public void replyImage() {
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        final float w = view.getLayoutParams().width;
        final float h = view.getLayoutParams().height;
        final float newW = UiUtils.getScreenWidth(mContext);
        final float newH = UiUtils.getScreenHeight(mContext) / 3;
        ValueAnimator anim = ObjectAnimator.ofFloat(0.0F, 1.0F).setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cVal = (Float) animation.getAnimatedValue();
                lp.width = (int) (w - (w - newW) * cVal);
                lp.height = (int) (h - (h - newH) * cVal);
                view.setLayoutParams(lp);
            }
        });
        anim.start();
    }


}
