/*
 * ViewPager whose swiping can be turned off through the scrollenable XML attribute, which defaults
 * to true. When swiping is off, both touch methods return false, so page changes come only from
 * code.
 */
package com.example.uilibrary.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.example.uilibrary.R;

public class MyViewPager extends ViewPager {
    /**
     * Read once in init from the layout attributes; no other code in this class changes it.
     */
    private boolean isScrollEnable = true;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyViewPager(Context context) {
        super(context);
        init(null);
    }

    public void init(AttributeSet attrs) {
        // With a null attrs set, as from the one-argument constructor, getBoolean returns its
        // default and scrolling stays enabled.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MyViewPager);
        isScrollEnable = array.getBoolean(R.styleable.MyViewPager_scrollenable, true);
        array.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Any exception thrown by the base class is caught and the event is treated as not
            // intercepted.
            if (isScrollEnable) {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // When scrolling is disabled, returning false leaves the touch unconsumed and it goes
            // back to the parent views.
            if (isScrollEnable) {
                return super.onTouchEvent(event);
            }
        } catch (Exception e) {
        }
        return false;
    }
}
