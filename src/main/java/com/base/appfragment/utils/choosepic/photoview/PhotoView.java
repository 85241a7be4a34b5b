/*
 * Drives one Matrix on the image (scale type MATRIX) from three inputs: a ScaleGestureDetector for
 * pinches, a GestureDetector for taps and drags, and the raw angle between two pointers for
 * rotation. Each touch goes first to the scale detector, then to the rotation check, then to the
 * gesture detector, and the view always consumes it. scale tracks the zoom applied so far, from 1
 * to 4, so drags and double taps know whether the picture is zoomed. Nothing zooms until enable()
 * is called.
 */
package com.base.appfragment.utils.choosepic.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture that zooms (pinch, or a double tap between fit and twice the size), moves when zoomed
 * and, once enableRotate() is called, turns with two fingers. A single tap goes to the click
 * listener, a double tap also to the double-click listener.
 */
public class PhotoView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean zoomEnabled;
    private boolean rotateEnabled;
    private float scale = 1f;
    /**
     * NaN means there is no previous two-finger angle, so the first event of a rotation only
     * records the angle.
     */
    private float lastAngle = Float.NaN;
    private OnClickListener doubleClickListener;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomEnabled) {
                    // This factor lands on 2 from the unzoomed state, or back on 1 from any zoom;
                    // at scale 3 it is 1/3, so 3 × 1/3 = 1.
                    zoom((scale > 1f ? 1f : 2f) / scale, e.getX(), e.getY());
                }
                if (doubleClickListener != null) {
                    doubleClickListener.onClick(PhotoView.this);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Drags pan only while zoomed. The scroll distances are previous minus current
                // positions, so negating them moves the picture with the finger.
                if (scale > 1f) {
                    matrix.postTranslate(-dx, -dy);
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    public void enable() {
        zoomEnabled = true;
    }

    public void enableRotate() {
        rotateEnabled = true;
    }

    public void setDoubleClickListener(View.OnClickListener listener) {
        doubleClickListener = listener;
    }

    private void zoom(float factor, float x, float y) {
        if (!zoomEnabled) {
            return;
        }
        // The target is clamped. For example, scale 3 with factor 2 gives 4, so the matrix scales
        // by 4/3 about the focus point rather than by 2.
        float next = Math.max(1f, Math.min(4f, scale * factor));
        matrix.postScale(next / scale, next / scale, x, y);
        scale = next;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (rotateEnabled && event.getPointerCount() == 2) {
            // The angle, in degrees, of the line from pointer 0 to pointer 1. Its change since the
            // last move is the turn applied about the view's center.
            float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
            if (!Float.isNaN(lastAngle) && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                matrix.postRotate(angle - lastAngle, getWidth() / 2f, getHeight() / 2f);
                setImageMatrix(matrix);
            }
            lastAngle = angle;
        } else {
            // Any other pointer count clears the angle, so the next two-finger touch starts fresh
            // instead of jumping by the old difference.
            lastAngle = Float.NaN;
        }
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the view receiving the whole gesture, including the moves the
        // detectors need.
        return true;
    }

    /**
     * Confirmed single taps reach the click listener through this method.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
