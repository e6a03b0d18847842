/*
 * Fills the cells of a course table from CourseInfo items. initViewHolder gives each cell a Holder
 * over item_course. The holder's setData wires the cell's tap to the registered OnItemClick and
 * then passes the cell to showCourse, which sets its text and colour. A failure during binding is
 * logged, and the cell stays as far as it was filled.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.CourseInfo;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

/**
 * The cells of the timetable, five to a row: a course shows its name on its colour, an empty
 * cell (a course without id) stays blank.
 */
public class CourseTableAdapter extends BaseAdapter<CourseInfo> {

    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<CourseInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    /**
     * The course's name on its colour (content), or a blank white cell.
     */
    static void showCourse(TextView view, CourseInfo data) {
        // A null item and an item without id both count as empty, so a free slot in the table
        // needs only an unset id.
        boolean empty = data == null || data.getId() == null;
        view.setText(empty ? "" : MyCommonUtil.getTextString(data.getName()));
        // Only filled cells parse the colour string held in content. A string Color.parseColor
        // rejects throws here, after the text is already set, and setData catches it.
        view.setBackgroundColor(empty ? Color.WHITE : Color.parseColor(data.getContent()));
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
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                // The item's root view is cast straight to TextView, so the root of item_course
                // must be one.
                showCourse((TextView) itemView, data);
            } catch (Exception e) {
                LogUtil.e("CourseTableAdapter.java", "setData(...)" + e);
            }
        }
    }

    public interface OnItemClick {
        void onItemClick(CourseInfo data, int position);
    }
}
