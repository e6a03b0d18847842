/*
 * Shows a list of User entries as rows with name and phone, built on the shared BaseAdapter. A tap
 * on a whole row goes to OnItemClickListener with the user and its position. Each holder binds its
 * views with ButterKnife against item_address_book, and setData fills them on every bind.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class SearchAdapter extends BaseAdapter<User>{

    /**
     * Read at tap time, so it can be set or replaced after rows are bound; while it is null, taps
     * do nothing.
     */
    private OnItemClickListener onItemClickListener;
    private BaseView viewUI;

    public SearchAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
    }

    @Override
    public BaseViewHolder<User> initViewHolder(ViewGroup parent,int viewType) {
        return new Holder(parent,viewType);
    }

    class Holder extends BaseViewHolder<User>{

        @BindView(R.id.parent_name_tv)
        TextView parentNameTv;
        @BindView(R.id.parent_phone_tv)
        TextView parentPhoneTv;

        public Holder(ViewGroup parent,int viewType) {
            super(parent,R.layout.item_address_book);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(User data, int position) {
            try {
                parentNameTv.setText(MyCommonUtil.getTextString(data.getUserName()));
                parentPhoneTv.setText(MyCommonUtil.getTextString(data.getPhone()));
                // The listener goes on the whole row, so a tap anywhere on it counts; it is set
                // again on each bind, replacing the one from the row's previous item.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null){
                            onItemClickListener.onItemClickListener(data,position);
                        }
                    }
                });

            } catch (Exception e) {
                // Any failure in binding is only logged, and it stops the rest of the binding for
                // that row.
                LogUtil.e("SearchAdapter.java", "setData(行数：65)-->>[data, position]" + e);
            }
        }
    }


    /**
     * 让使用者实现点击事件
     */
    public interface OnItemClickListener{
        void onItemClickListener(User data, int position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
