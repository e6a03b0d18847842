/*
 * Builds the month grid in code: a header of week-day labels, then six rows of seven DayView cells
 * kept row by row in days. setDate gives each cell its date string and number, and refresh
 * recolours the texts and redraws every cell. Each cell's onDraw paints the picked disc and asks
 * DPCManager which decorations its date gets. Taps reach pick through the cell click listener.
 * onInterceptTouchEvent takes horizontal drags from the cells so onTouchEvent can turn the month
 * through changeMonth.
 */
package com.example.uilibrary.date.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.uilibrary.date.bizs.calendars.DPCManager;
import com.example.uilibrary.date.bizs.decors.DPDecor;
import com.example.uilibrary.date.cons.DPMode;

import java.util.Calendar;

/**
 * Month calendar: a row of week days over six rows of seven day cells, Sunday first. Each day is
 * a child view showing its number; in {@link DPMode#SINGLE} a tap picks it and reports it as
 * "yyyy-M-d". The dates DPCManager lists are decorated through the {@link DPDecor}. A horizontal
 * swipe turns to the next or previous month and reports the change.
 */
public class DatePicker extends LinearLayout {
    /**
     * Column labels, Sunday first, matching the column offset setDate works out from
     * Calendar.SUNDAY.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 6;
    private static final int COLOR_TEXT = Color.DKGRAY;
    private static final int COLOR_WEEK = Color.GRAY;
    private static final int COLOR_TODAY = Color.RED;
    private static final int COLOR_PICKED = 0xFF3F8EDB;

    /**
     * Indexed r * 7 + c; six rows fit any month, since at most six leading blanks plus 31 days
     * need 37 cells.
     */
    private final DayView[] days = new DayView[ROWS * 7];
    private final int touchSlop;
    private int year;
    private int month;
    /**
     * Kept across month changes; a cell shows as picked only when its own date string equals this,
     * so the pick shows again on returning to its month.
     */
    private String pickedDate;
    private boolean todayDisplay = true;
    private DPMode mode;
    private DPDecor decor;
    private OnDatePickedListener onDatePickedListener;
    private OnDateChangeListener onDateChangeListener;
    /**
     * Start of the current gesture, recorded on the down event by whichever touch method receives
     * it and read by both.
     */
    private float downX;
    private float downY;

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    public interface OnDateChangeListener {
        void onMonthChange(int month);

        void onYearChange(int year);
    }

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LinearLayout header = new LinearLayout(context);
        for (String week : WEEK) {
            TextView textView = new TextView(context);
            textView.setText(week);
            textView.setTextColor(COLOR_WEEK);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            int padding = (int) (6 * getResources().getDisplayMetrics().density);
            textView.setPadding(0, padding, 0, padding);
            header.addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        OnClickListener dayClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(((DayView) v).date);
            }
        };
        for (int r = 0; r < ROWS; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                DayView day = new DayView(context);
                day.setOnClickListener(dayClick);
                row.addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                days[r * 7 + c] = day;
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        Calendar now = Calendar.getInstance();
        // Calendar months count from 0, setDate's from 1.
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /**
     * Shows the month (1-12; out-of-range months roll into the next or previous year).
     */
    public void setDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields. The lenient calendar then rolls month 13 into
        // January of the next year and month 0 into December of the year before, which changeMonth
        // relies on.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        // Blank cells before day 1: for a month starting on a Wednesday DAY_OF_WEEK is 4, minus
        // SUNDAY (1) gives 3, so days[3] shows 1.
        int first = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < days.length; i++) {
            // With first 3, cell 0 gives day -2 and cell 33 of a 31-day month gives 31; cells
            // outside 1..count stay blank.
            int day = i - first + 1;
            // Unpadded "yyyy-M-d", the same form DPCManager is asked about and the pick listener
            // receives.
            days[i].date = day >= 1 && day <= count ? this.year + "-" + this.month + "-" + day : null;
            days[i].setText(days[i].date == null ? "" : String.valueOf(day));
            days[i].setClickable(days[i].date != null);
        }
        refresh();
    }

    public void setFestivalDisplay(boolean display) {
        // This calendar keeps no festival table, so there is nothing to show or hide.
    }

    public void setTodayDisplay(boolean display) {
        todayDisplay = display;
        refresh();
    }

    public void setHolidayDisplay(boolean display) {
        // This calendar keeps no holiday table, so there is nothing to show or hide.
    }

    public void setDeferredDisplay(boolean display) {
        // This calendar keeps no table of moved working days, so there is nothing to show or hide.
    }

    public void setMode(DPMode mode) {
        // mode starts null, and pick ignores every tap until SINGLE is set.
        this.mode = mode;
    }

    public void setDPDecor(DPDecor decor) {
        this.decor = decor;
        refresh();
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        onDatePickedListener = listener;
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        onDateChangeListener = listener;
    }

    private void pick(String date) {
        if (date == null || mode != DPMode.SINGLE) {
            return;
        }
        pickedDate = date;
        refresh();
        if (onDatePickedListener != null) {
            onDatePickedListener.onDatePicked(date);
        }
    }

    private void changeMonth(int step) {
        // onMonthChange fires on every step, onYearChange only when the roll crosses a year.
        // December plus 1 becomes month 13, which setDate turns into January of oldYear + 1, so
        // both fire.
        int oldYear = year;
        setDate(year, month + step);
        if (onDateChangeListener != null) {
            onDateChangeListener.onMonthChange(month);
            if (year != oldYear) {
                onDateChangeListener.onYearChange(year);
            }
        }
    }

    private void refresh() {
        Calendar now = Calendar.getInstance();
        // Worked out on every refresh rather than stored, in the same unpadded form as the cell
        // dates.
        String today = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
        for (DayView day : days) {
            int color = COLOR_TEXT;
            // The picked colour wins over today's; the white text sits on the disc DayView draws.
            if (day.date != null && day.date.equals(pickedDate)) {
                color = Color.WHITE;
            } else if (todayDisplay && today.equals(day.date)) {
                color = COLOR_TODAY;
            }
            day.setTextColor(color);
            // Forces a redraw even when the colour is unchanged, since the disc or decorations may
            // differ after a new pick or a new decor.
            day.invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // Cells are clickable and take the down event themselves, so the start point must be
            // recorded here too.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Intercepts once the drag passes the slop and is more horizontal than vertical;
                // later events of the gesture then go to onTouchEvent.
                return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                // Needs the larger of the slop and a sixth of the width, e.g. 120 px on a 720 px
                // view; a leftward swipe (dx < 0) shows the next month.
                if (Math.abs(dx) > Math.max(touchSlop, getWidth() / 6)) {
                    changeMonth(dx < 0 ? 1 : -1);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * One day cell: its number, a disc when picked, and the decorations of its date.
     */
    private class DayView extends TextView {
        /**
         * Shared by the disc and each decoration; reset before each use so settings a decor leaves
         * behind do not carry over.
         */
        private final Paint paint = new Paint();
        private final Rect rect = new Rect();
        String date;

        DayView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Unless the height is fixed, a cell is at least four fifths as tall as it is wide: a
            // width of 100 px gives at least 80 px.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                setMeasuredDimension(getMeasuredWidth(), Math.max(getMeasuredHeight(), getMeasuredWidth() * 4 / 5));
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            int size = Math.min(w, h);
            // Drawn before super.onDraw so the number lands on top of the disc.
            if (date != null && date.equals(pickedDate)) {
                reset();
                paint.setColor(COLOR_PICKED);
                canvas.drawCircle(w / 2f, h / 2f, size * 0.4f, paint);
            }
            super.onDraw(canvas);
            if (date == null || decor == null) {
                return;
            }
            // Decoration squares are a third of the shorter side: a 90 x 72 cell gives s = 24, a
            // top-centre rect from x 33 to 57, and corner rects 0..24 and 66..90, all from y 0 to
            // 24.
            int s = size / 3;
            DPCManager manager = DPCManager.getInstance();
            if (manager.isDecorT(date)) {
                reset();
                rect.set(w / 2 - s / 2, 0, w / 2 + s / 2, s);
                decor.drawDecorT(canvas, rect, paint, date);
            }
            if (manager.isDecorTL(date)) {
                reset();
                rect.set(0, 0, s, s);
                decor.drawDecorTL(canvas, rect, paint, date);
            }
            if (manager.isDecorTR(date)) {
                reset();
                rect.set(w - s, 0, w, s);
                decor.drawDecorTR(canvas, rect, paint, date);
            }
        }

        private void reset() {
            paint.reset();
            // paint.reset also clears anti-aliasing, so it is switched back on for smooth shapes.
            paint.setAntiAlias(true);
        }
    }
}
