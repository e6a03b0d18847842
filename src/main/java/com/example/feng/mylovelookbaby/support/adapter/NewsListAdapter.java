/*
 * Shows a list of StatisticNodeInfo entries, each as a row with a name and a line counting total
 * posts, images and videos, and passes row taps with the entry to a listener. setNewData replaces
 * the list and redraws. getItemCount reports zero while the list is null. Each row inflates
 * item_news, and onBindViewHolder reads the entry at the row's position.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.StatisticNodeInfo;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ListViewHolder> {

    /**
     * Used to inflate each row's layout.
     */
    Context context;
    /**
     * Null until a list is set. setNewData keeps the caller's list itself rather than a copy, so
     * later changes to it affect what binding reads.
     */
    List<StatisticNodeInfo> datas;
    private OnItemClickListener onItemClickListener;

    public NewsListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListViewHolder holder;
        // The layout is inflated without a parent, so full-width, content-height params are set
        // explicitly. The cast needs a LinearLayout root in item_news.
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.item_news, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lp);

        holder = new ListViewHolder(layout);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ListViewHolder holder, int position) {

        try {
            final StatisticNodeInfo data = datas.get(position);

            holder.classNameTv.setText(MyCommonUtil.getTextString(data.getName()));

            // Builds the summary with countThree as the total, countOne as images and countTwo as
            // videos, writing 0 for any value MyCommonUtil.isEmpty treats as empty. For example,
            // counts of 5, 3 and 2 give a total of 5, with 3 images and 2 videos.
            holder.gradeNameTv.setText("动态总数：" + (MyCommonUtil.isEmpty(data.getCountThree()) ? 0 : data.getCountThree()) + "（图片：" + (MyCommonUtil.isEmpty(data.getCountOne()) ? 0 : data.getCountOne()) + "  视频：" + (MyCommonUtil.isEmpty(data.getCountTwo()) ? 0 : data.getCountTwo()) + "）");

            // The listener field is checked at tap time, so a listener set after binding still
            // receives taps.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(v, data);
                    }
                }
            });

        } catch (Exception e) {
            // Any failure, such as an index outside the list, is logged and leaves the row showing
            // its old values.
            LogUtil.e("SearchListAdapter.java", "onBindViewHolder(行数：60)-->>[holder, position]" + e);
        }

    }


    /**
     * Null becomes an empty list, so datas is never null afterward. synchronized serializes only
     * calls to this method.
     */
    public synchronized void setNewData(@Nullable List<StatisticNodeInfo> list) {

        try {
            this.datas = list == null ? new ArrayList<>() : list;
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.e("SearchListAdapter.java", "setNewData(行数：74)-->>[data]" + e);
        }
    }


    @Override
    public int getItemCount() {
        // Zero while no list has been set.
        return datas != null ? datas.size() : 0;
    }


    class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.class_name_tv)
        TextView classNameTv;
        @BindView(R.id.grade_name_tv)
        TextView gradeNameTv;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Receives the tapped row view and that row's entry.
     */
    public interface OnItemClickListener {
        void onClick(View view, StatisticNodeInfo data);
    }
}
