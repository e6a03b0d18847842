/*
 * Draws a blue disc filling 70% of the smaller half-size of the view, and while rippling a fading,
 * translucent circle of the same blue that grows from the disc's edge to the view's edge.
 * stratRipple and stopRipple only flip the flag and request a draw; onDraw keeps the animation
 * going by scheduling its own next frame.
 */
package com.example.uilibrary.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round button face with rings that spread out from it while the ripple runs.
 */
public class WaveButton extends View {
    private static final long PERIOD = 2000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean rippling;

    public WaveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stratRipple() {
        rippling = true;
        invalidate();
    }

    public void stopRipple() {
        rippling = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, max = Math.min(cx, cy), core = max * 0.7f;
        if (rippling) {
            // Position in the 2000 ms cycle, from 0 up to just under 1: at 500 ms into a cycle
            // phase is 0.25, alpha is 90 and the radius is a quarter of the way from core to max.
            float phase = (SystemClock.uptimeMillis() % PERIOD) / (float) PERIOD;
            paint.setColor(Color.argb((int) (120 * (1 - phase)), 0x42, 0xA5, 0xF5));
            canvas.drawCircle(cx, cy, core + (max - core) * phase, paint);
            // Schedules the next frame about 40 ms later; once stopRipple clears the flag, the
            // next draw skips this and the chain ends.
            postInvalidateDelayed(40);
        }
        // Drawn last so the core covers the middle of the ripple circle, leaving only the band
        // outside it visible.
        paint.setColor(Color.parseColor("#42A5F5"));
        canvas.drawCircle(cx, cy, core, paint);
    }
}
