/*
 * Lists users by name only, one text row each, through Butter Knife bound holders.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

/**
 * Names of chosen users.
 */
public class SelectPersonAdapter extends BaseAdapter<User> {

    @Override
    public BaseViewHolder<User> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }

    class Holder extends BaseViewHolder<User> {
        @BindView(R.id.parent_name_tv)
        TextView parentNameTv;

        public Holder(ViewGroup parent, int viewType) {
            // Uses the address book head layout, so changes to that layout change these rows too.
            super(parent, R.layout.item_address_book_head);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(User data, int position) {
            try {
                // The name passes through MyCommonUtil.getTextString before display. A failure
                // here, such as a null user, is logged, and the row keeps its previous text.
                parentNameTv.setText(MyCommonUtil.getTextString(data.getUserName()));
            } catch (Exception e) {
                LogUtil.e("SelectPersonAdapter.java", "setData(...)" + e);
            }
        }
    }
}
