/*
 * Lists the names as one text row per entry, inflating item_kaoqin_name, whose root must be a
 * TextView for the cast in onBindViewHolder to work. A null list gives zero rows.
 */
package com.example.feng.mylovelookbaby.mvp.ui.work.statistics.kaoqin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.feng.mylovelookbaby.R;

import java.util.List;

/**
 * The names of the class's children who are 已到校, one row each.
 */
public class RecyclerviewAdapteryi extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> names;

    public RecyclerviewAdapteryi(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass exists because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_kaoqin_name, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(names.get(position));
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they describe slots, not particular names.
        return position;
    }

    @Override
    public int getItemCount() {
        // The adapter does not copy names; edits to the caller's list show after a notify call.
        return names == null ? 0 : names.size();
    }
}
