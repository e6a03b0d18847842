package com.example.frecyclerviewlibrary;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holder of one data row. setData receives the row's index in the adapter's data, without the
 * header rows.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        // attachToRoot is false because RecyclerView adds the view itself. The parent still lets
        // the XML layout params apply.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /**
     * For the adapter's own header, footer and load-more rows, whose views already exist.
     */
    BaseViewHolder(View itemView) {
        // Package-private, so only this library wraps existing views.
        super(itemView);
    }

    /**
     * position is the index in the adapter's data.
     */
    public abstract void setData(T data, int position);

    public Context getContext() {
        return itemView.getContext();
    }
}
