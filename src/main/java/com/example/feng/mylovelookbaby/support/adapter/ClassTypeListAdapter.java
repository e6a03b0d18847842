package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.CourseInfo;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;

/**
 * The courses to choose from for a timetable cell, each its name on its colour.
 */
public class ClassTypeListAdapter extends BaseAdapter<CourseInfo> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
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
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(data, position);
                        }
                    }
                });
                CourseTableAdapter.showCourse((TextView) itemView, data);
            } catch (Exception e) {
                LogUtil.e("ClassTypeListAdapter.java", "setData(...)" + e);
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(CourseInfo c, int p);
    }
}
