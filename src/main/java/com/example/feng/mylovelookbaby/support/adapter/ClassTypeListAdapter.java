package com.example.feng.mylovelookbaby.support.adapter;

import com.example.feng.mylovelookbaby.mvp.model.CourseInfo;

/**
 * The courses to choose from for a timetable cell: the course grid, with the dialog's listener.
 */
public class ClassTypeListAdapter extends CourseListAdapter {

    public ClassTypeListAdapter() {
        // The base constructor does nothing with its argument, so null is passed.
        super(null);
    }

    /**
     * Wraps the listener as the base OnItemClick and replaces any earlier one. The listener must
     * not be null, or a tap throws.
     */
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(CourseInfo data, int position) {
                onItemClickListener.onClick(data, position);
            }
        });
    }

    public interface OnItemClickListener {
        void onClick(CourseInfo c, int p);
    }
}
