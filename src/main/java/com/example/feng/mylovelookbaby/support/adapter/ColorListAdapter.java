/*
 * Grid adapter for the colour strings from R.array.ColorString, one coloured cell each, with a
 * tick on the cell at selectPosition. A tap moves selectPosition, redraws every cell so only the
 * new one is ticked, and then reports the colour string and its index to the listener.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;

import java.util.Arrays;

/**
 * The palette of course colours (R.array.ColorString); a tap selects a colour and marks it.
 */
public class ColorListAdapter extends BaseAdapter<String> {

    /**
     * Index of the selected colour in getColors().
     */
    public int selectPosition;
    /**
     * Same order as the cells, so a cell position indexes this array.
     */
    private String[] colors;
    private OnItemClickListener onItemClickListener;

    public ColorListAdapter(Context context) {
        colors = context.getResources().getStringArray(R.array.ColorString);
        // The data list is filled once, from the resource array.
        mData.addAll(Arrays.asList(colors));
    }

    public String[] getColors() {
        return colors;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder<String> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    class Holder extends BaseViewHolder<String> {

        public Holder(ViewGroup parent) {
            super(parent, R.layout.item_course);
        }

        @Override
        public void setData(final String data, final int position) {
            try {
                // Color.parseColor throws on a string it cannot read; the catch below then leaves
                // that cell without its tick and tap listener.
                itemView.setBackgroundColor(Color.parseColor(data));
                ((TextView) itemView).setText(position == selectPosition ? "✓" : "");
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selectPosition starts at 0, so the first colour is ticked before any
                        // tap.
                        selectPosition = position;
                        // A full refresh is needed so the previously ticked cell is redrawn
                        // without its mark.
                        notifyDataSetChanged();
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e("ColorListAdapter.java", "setData(...)" + e);
            }
        }
    }

    public interface OnItemClickListener {
        void onClick(String data, int position);
    }
}
