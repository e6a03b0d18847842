package com.garroto.media.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows which part of a zoomed video is in view: a bar with a marker that runs from the left end
 * (-50) through the centre (0) to the right end (50).
 */
public class AngleView extends View {
    private int mProgress = 0;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AngleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentProgress(int progress) {
        // Values outside -50..50 are clamped.
        mProgress = Math.max(-50, Math.min(50, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        mPaint.setColor(0x80FFFFFF);
        // The bar is a quarter of the height, centred vertically.
        canvas.drawRect(0, h / 2 - h / 8, w, h / 2 + h / 8, mPaint);
        mPaint.setColor(0xFF1E90FF);
        // The marker's radius is h/2, so its centre travels over w - h to stay inside the view.
        // For example, w 200, h 20 and progress 50 give 100 + 90 = 190, touching the right edge.
        canvas.drawCircle(w / 2 + mProgress * (w - h) / 100f, h / 2, h / 2, mPaint);
    }
}
