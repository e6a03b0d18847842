/*
 * A horizontal LinearLayout of five star TextViews, built in the constructor, whose colours show
 * the current rating. setStar clamps and stores the value and then repaints the stars. A tap on
 * star n sets the rating to n and then notifies the listener, unless taps are turned off with
 * setmClickable. setStar relies on children 0 to 4 being those TextViews.
 */
package com.example.uilibrary.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars; tapping a star (when clickable) rates up to it and tells the listener.
 */
public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private boolean mClickable = true;
    /**
     * The rating, kept between 0 and 5; fractional values are stored as given.
     */
    private float star;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // The rating this star sets, counted from 1 and captured per listener.
            final int count = i + 1;
            TextView starView = new TextView(context);
            starView.setText("★");
            starView.setTextSize(24);
            starView.setPadding(4, 0, 4, 0);
            starView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickable) {
                        // setStar runs before the listener is called, so getStar already returns
                        // the new value inside the callback.
                        setStar(count);
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onRatingChange(count);
                        }
                    }
                }
            });
            addView(starView);
        }
        // Starts unrated, with every star grey.
        setStar(0);
    }

    public void setStar(float star) {
        // Clamped to 0..5, so 7 becomes 5 and -1 becomes 0.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        // Lights the stars below the rounded rating: 2.5 rounds to 3 and lights three stars, while
        // 2.4 lights two.
        for (int i = 0; i < STAR_COUNT; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < Math.round(this.star) ? Color.parseColor("#FFC107") : Color.LTGRAY);
        }
    }

    public float getStar() {
        return star;
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        /**
         * Receives the tapped star number, a whole number from 1 to 5.
         */
        void onRatingChange(float RatingCount);
    }
}
