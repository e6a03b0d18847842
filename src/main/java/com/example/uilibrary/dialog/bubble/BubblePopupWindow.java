package com.example.uilibrary.dialog.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A small popup that holds one view and opens next to an anchor; a tap outside closes it.
 */
public class BubblePopupWindow extends PopupWindow {

    public BubblePopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set so a tap outside closes the popup; older Android versions need one
        // for that.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable, so back and outside taps go to the popup.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setBubbleView(View view) {
        setContentView(view);
    }

    /**
     * Opens below the anchor. With Gravity.LEFT the bubble grows to the left from the anchor's
     * right edge, otherwise to the right from its left edge.
     */
    public void show(View anchor, int gravity) {
        // Measured first because the width is needed before the popup shows.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Anchor 200 px wide, bubble 120 px: x = 80, so the right edges line up.
        int x = gravity == Gravity.LEFT ? anchor.getWidth() - getContentView().getMeasuredWidth() : 0;
        showAsDropDown(anchor, x, 0);
    }
}
