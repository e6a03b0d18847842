/*
 * Shows User entries with name and phone as a plain RecyclerView adapter, without the shared
 * BaseAdapter. Data arrive only through setNewData; until then the item count is zero, so no row
 * is bound against a null list. Each row inflates item_address_book itself and sets full-width,
 * wrap-height layout parameters. A tap on a row reports the clicked view and its user to
 * OnItemClickListener.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ListViewHolder>{

    List<User> datas;

    Context context;

    private OnItemClickListener onItemClickListener;
    public SearchListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so its layout parameters are set here by hand;
        // the cast needs the layout's root to be a LinearLayout.
        LinearLayout view = (LinearLayout) View.inflate(context, R.layout.item_address_book, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        try {
            // The user is captured at bind time, so a tap reports this user even if the list
            // changes later without a rebind.
            final User data = datas.get(position);
            holder.parentNameTv.setText(MyCommonUtil.getTextString(data.getUserName()));
            holder.parentPhoneTv.setText(MyCommonUtil.getTextString(data.getPhone()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onClick(v,data);
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e("SearchListAdapter.java", "onBindViewHolder(行数：60)-->>[holder, position]" + e);
        }
    }

    public synchronized void setNewData(@Nullable List<User> list) {
        try {
            // A null list becomes a new empty list, so getItemCount stays valid. A non-null list
            // is kept by reference, not copied, so later changes to it show only after the next
            // notify.
            this.datas =(list==null?new ArrayList<>() : list);
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.e("SearchListAdapter.java","setNewData(行数：74)-->>[data]"+e);
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    class ListViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.parent_name_tv)
        TextView parentNameTv;
        @BindView(R.id.parent_phone_tv)
        TextView parentPhoneTv;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener{
        void onClick(View v,User data);
    }

}
