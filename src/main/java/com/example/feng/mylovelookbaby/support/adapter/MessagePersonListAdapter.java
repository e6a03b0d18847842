/*
 * Lists User items as rows of name and phone over item_message_person. Each row has a check box
 * that shows only while isSelectEnble is true and reflects the user's isSelected flag. Each Holder
 * binds its views through ButterKnife. Its setData forwards row taps and long presses to the
 * registered OnItemClickListener, with the item and the position captured at bind time.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.domain.work.addressbook.AddressBookContract;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

/**
 * Recipients to pick from; in select mode each row shows whether its user is selected.
 */
public class MessagePersonListAdapter extends BaseAdapter<User> {

    /**
     * Public and read on each bind, so a change appears on a row only once that row is bound
     * again.
     */
    public boolean isSelectEnble = false;
    /**
     * May stay null; taps and long presses are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public MessagePersonListAdapter(AddressBookContract.View viewUI) {
    }

    public interface OnItemClickListener {
        void onItemClickListener(User data, int position);

        void onSelectClickListener(User data, int position);

        void onItemLongClickListener(User data, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder<User> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }

    class Holder extends BaseViewHolder<User> {
        @BindView(R.id.parent_name_tv)
        TextView parentNameTv;
        @BindView(R.id.parent_phone_tv)
        TextView parentPhoneTv;
        @BindView(R.id.select_cb)
        CheckBox selectCb;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_message_person);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final User data, final int position) {
            try {
                parentNameTv.setText(MyCommonUtil.getTextString(data.getUserName()));
                parentPhoneTv.setText(MyCommonUtil.getTextString(data.getPhone()));
                // The mark takes no taps of its own: a tap on the row toggles the selection.
                selectCb.setVisibility(isSelectEnble ? View.VISIBLE : View.GONE);
                // Set on every bind, even while hidden, so a reused row shows this user's flag and
                // not the previous one's.
                selectCb.setChecked(data.isSelected);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener(data, position);
                        }
                    }
                });
                // Long presses go to their own callback, onItemLongClickListener, not to
                // onItemClickListener.
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemLongClickListener(data, position);
                        }
                        // Returning true consumes the long press, so no plain click follows it.
                        return true;
                    }
                });
            } catch (Exception e) {
                // A failure in any of the steps above is only logged.
                LogUtil.e("MessagePersonListAdapter.java", "setData(...)" + e);
            }
        }
    }
}
