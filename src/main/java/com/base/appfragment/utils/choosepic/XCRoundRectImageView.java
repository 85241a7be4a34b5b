/*
 * Clips every picture draw to a rounded rectangle the size of the view, with an 8 dp corner
 * radius, before the image view paints, so the picture's corners are cut.
 */
package com.base.appfragment.utils.choosepic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture has rounded corners.
 */
public class XCRoundRectImageView extends AppCompatImageView {
    private final Path clip = new Path();

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius in pixels is 8 dp times the density; for example, 24 px at density 3.
        float radius = 8 * getResources().getDisplayMetrics().density;
        // One path is reused across draws, so it is reset and rebuilt to the current size each
        // time.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
