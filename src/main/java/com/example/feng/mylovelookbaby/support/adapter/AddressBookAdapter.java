/*
 * Shows an address book of users in which some list entries act as letter headings rather than
 * contacts. getItemType marks entries whose isPinYinHead flag is set as type 1, and initViewHolder
 * turns type 0 into a contact row and any other type into a heading row. Contact rows show name
 * and phone and pass taps and long presses to an optional listener; heading rows only show their
 * pinYinHead text.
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

public class AddressBookAdapter extends BaseAdapter<User> {
    public boolean isSelectEnble = false;


    /**
     * The BaseView is kept in a field, but none of the code shown here reads it.
     */
    public AddressBookAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
    }

    private OnItemClickListener onItemClickListener;
    private BaseView viewUI;


    /**
     * Callbacks receive the bound User and the adapter position that was captured when the row was
     * bound.
     */
    public interface OnItemClickListener{
        void onSelectClickListener(User data, int position);
        void onItemClickListener(User data, int position);
        void onItemLongClickListener(User data, int position);
    }


    @Override
    public BaseViewHolder<User> initViewHolder(ViewGroup parent, int viewType) {

        // Any type other than 0 produces a heading, so new row types would need an explicit case
        // here.
        return viewType == 0 ?  new Holder( parent, viewType) : new HeadHolder(parent,viewType);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemType(int position) {

        // With no data every position reports type 0; headings come only from entries flagged
        // isPinYinHead.
        if (!MyCommonUtil.isEmpty(getData())){
            return getData().get(position).isPinYinHead ?  1 : 0;
        }
        return 0;
    }

    class HeadHolder  extends BaseViewHolder<User> {
        @BindView(R.id.parent_name_tv)
        TextView parentNameTv;
        public HeadHolder( ViewGroup parent, int viewType) {
            super( parent, R.layout.item_address_book_head);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void setData(final User data, int position) {
            try {
                // A heading row shows only the group text stored on the User, wrapped by
                // getTextString before display.
                parentNameTv.setText(MyCommonUtil.getTextString(data.pinYinHead));
            }catch (Exception e){

                LogUtil.e("AddressBookAdapter.java", "setData(行数：66)-->>[data, position]"+e);
            }
        }
    }
    class Holder  extends BaseViewHolder<User> {
        @BindView(R.id.parent_name_tv)
        TextView parentNameTv;
        @BindView(R.id.parent_phone_tv)
        TextView parentPhoneTv;
        public Holder( ViewGroup parent, int viewType) {
            super( parent, R.layout.item_address_book);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void setData(final User data, final int position) {
            try {
                parentNameTv.setText(MyCommonUtil.getTextString(data.getUserName()));
                parentPhoneTv.setText(MyCommonUtil.getTextString(data.getPhone()));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, taps are ignored instead of throwing.
                        if(onItemClickListener!=null){
                            onItemClickListener.onItemClickListener(data,position);
                        }
                    }
                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if(onItemClickListener!=null){
                            onItemClickListener.onItemLongClickListener(data,position);
                        }
                        // Returning true consumes the long press, so the ordinary click listener
                        // is not also fired.
                        return true;
                    }
                });
            }catch (Exception e){

                LogUtil.e("AddressBookAdapter.java", "setData(行数：131)-->>[data, position]"+e);
            }
        }
    }
}
