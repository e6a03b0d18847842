/*
 * Drives a PTZCtrlView under Robolectric with real measure, layout and touch calls: the knob is
 * grabbed at its centre and dragged to the pad's edge, and the test checks the knob's width and
 * the left margin it ends at.
 */
package com.garroto.media.ui;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.garroto.media.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The PTZ pad: its knob follows the finger inside the pad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PTZCtrlViewTest {

    @Test
    public void declaredWithoutAButtonSizeTheKnobKeepsItsSizeAndTravels() {
        PTZCtrlView pad = new PTZCtrlView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        // An EXACTLY spec of 800 fixes the pad's size, whatever the empty attribute set would
        // give.
        int size = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        pad.measure(size, size);
        pad.layout(0, 0, 800, 800);
        View knob = pad.findViewById(R.id.btn);
        assertEquals(500, knob.getWidth());

        // The down goes to the knob at x 250, half its 500 width; the move below goes to the pad,
        // so its x 800 is the pad's right edge.
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 250, 0));
        pad.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 800, 400, 0));
        // to the pad's right edge: the knob's travel is (800 - 500) / 2 from the centre
        assertEquals(300, ((FrameLayout.LayoutParams) knob.getLayoutParams()).leftMargin);
    }
}
