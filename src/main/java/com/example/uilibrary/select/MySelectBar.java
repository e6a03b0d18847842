/*
 * A horizontal bar of equal-width TextView options taken from the selectItems styleable attribute,
 * with one option highlighted as chosen. The constructor builds one view per entry, and each
 * view's tap calls showSelect with that view's position; at the end the constructor selects
 * position 0. showSelect stores the position and recolours every child. selectEnable only gates
 * taps, not direct calls to showSelect.
 */
package com.example.uilibrary.select;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.uilibrary.R;

/**
 * A row of options (the string array of the selectItems attribute); one is chosen, the first by
 * default. Tapping an option chooses it while selecting is enabled.
 */
public class MySelectBar extends LinearLayout {
    /**
     * The index last passed to showSelect, stored as given.
     */
    private int curPosition;
    private boolean selectEnable = true;

    public MySelectBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MySelectBar);
        CharSequence[] items = ta.getTextArray(R.styleable.MySelectBar_selectItems);
        // The TypedArray is recycled as soon as the text array has been read.
        ta.recycle();
        // A missing attribute gives null items and therefore no options; the loop condition
        // handles that case.
        for (int i = 0; items != null && i < items.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 12, 0, 12);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectEnable) {
                        showSelect(position);
                    }
                }
            });
            // A width of 0 with weight 1 splits the row evenly among the options.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Chooses the first option. With no options, curPosition is still 0 and nothing is
        // highlighted.
        showSelect(0);
    }

    public int getCurPosition() {
        return curPosition;
    }

    public void setSelectEnable(boolean selectEnable) {
        this.selectEnable = selectEnable;
    }

    public void showSelect(int position) {
        // A position outside the children leaves every option unhighlighted.
        curPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setBackgroundColor(i == position ? Color.parseColor("#FFB74D") : Color.TRANSPARENT);
            item.setTextColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }
}
