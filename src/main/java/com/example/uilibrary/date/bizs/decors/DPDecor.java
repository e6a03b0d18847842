package com.example.uilibrary.date.bizs.decors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Decoration of a day cell of the DatePicker. Each method draws into the part of the cell its
 * name tells (T: top centre, TL: top left, TR: top right) for a date listed for it in
 * DPCManager; the date is in "yyyy-M-d" form. BG (the whole cell) has no list in DPCManager, so
 * the picker does not call it. Override the ones needed; these draw nothing.
 */
public class DPDecor {

    /**
     * rect is the top-centre square, a third of the cell's shorter side. paint comes reset with
     * anti-aliasing on.
     */
    public void drawDecorT(Canvas canvas, Rect rect, Paint paint, String data) {
    }

    public void drawDecorTL(Canvas canvas, Rect rect, Paint paint, String data) {
    }

    public void drawDecorTR(Canvas canvas, Rect rect, Paint paint, String data) {
    }

    public void drawDecorBG(Canvas canvas, Rect rect, Paint paint, String data) {
    }
}
