/*
 * Clips each draw of this ImageView to a rounded rectangle the size of the view, so the image and
 * anything the ImageView paints lose their corners.
 */
package com.sellevel.dailymessage.Roundimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose corners are rounded.
 */
public class RoundedImageView extends ImageView {
    public final Path clip = new Path();

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 8 dp in pixels, e.g. 16 px at density 2.0; recomputed on each draw, so a size change is
        // followed.
        float radius = 8 * getResources().getDisplayMetrics().density;
        // The path is reused, so it is reset first to avoid stacking old rectangles.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
