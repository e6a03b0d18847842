/*
 * Grid adapter for CourseInfo items, each cell drawn by CourseTableAdapter.showCourse onto the
 * TextView root of item_course. Taps pass the course and its bind-time position to the
 * OnItemClick, if one is set. ClassTypeListAdapter builds on this by wrapping its own listener in
 * setOnItemClick.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.CourseInfo;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;

/**
 * A grid of courses, each its name on its colour.
 */
public class CourseListAdapter extends BaseAdapter<CourseInfo> {

    /**
     * When null, taps on cells are ignored.
     */
    private OnItemClick onItemClick;

    public CourseListAdapter(BaseView viewUI) {
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<CourseInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    class Holder extends BaseViewHolder<CourseInfo> {

        public Holder(ViewGroup parent) {
            super(parent, R.layout.item_course);
        }

        @Override
        public void setData(final CourseInfo data, final int position) {
            try {
                // Attached before showCourse, so the cell still responds to taps if drawing it
                // throws.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                // Casting itemView requires item_course's root view to be a TextView.
                CourseTableAdapter.showCourse((TextView) itemView, data);
            } catch (Exception e) {
                LogUtil.e("CourseListAdapter.java", "setData(...)" + e);
            }
        }
    }

    public interface OnItemClick {
        void onItemClick(CourseInfo data, int position);
    }
}
