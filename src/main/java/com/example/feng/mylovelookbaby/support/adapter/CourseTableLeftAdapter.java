/*
 * Fills the left-hand column of a course table using item_table_left, with one row per data item
 * from the base adapter, each showing its 1-based row number.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;

public class CourseTableLeftAdapter extends BaseAdapter<String> {
    @Override
    public BaseViewHolder<String> initViewHolder(ViewGroup parent, int viewType) {
        return new ClassTableLeftHolder(parent, viewType);
    }

    class ClassTableLeftHolder extends BaseViewHolder<String> {
        public ClassTableLeftHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_table_left);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The string item itself is not shown: position 0 displays "1" and position 4 displays
         * "5".
         */
        @Override
        public void setData(String data, int position) {
            ((TextView) itemView).setText((position + 1) + "");
        }
    }
}
