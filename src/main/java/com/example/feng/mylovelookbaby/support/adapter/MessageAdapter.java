/*
 * Lists MessageInfo items in one of two modes chosen by type at construction. Mode 1 shows the
 * sender and an unread mark; any other value shows the receivers' names. Each Holder binds
 * item_message through ButterKnife. Its setData fills the title, person and time, then sends row
 * taps and delete taps to the two methods of the registered OnItemClick. A failure while binding
 * is logged, and the rest of that row is left as it was.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.MessageContract;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

/**
 * Mailbox list: type 1 is the inbox (sender shown, unread mark while state is 0), type 0 the
 * outbox (receivers shown).
 */
public class MessageAdapter extends BaseAdapter<MessageInfo> {

    /**
     * Compared only with 1, so any other value, 0 included, takes the receivers branch.
     */
    private int type;
    private OnItemClick onItemClick;

    public MessageAdapter(MessageContract.View viewUI, LocalRepository localRepository, int type) {
        this.type = type;
    }

    public interface OnItemClick {
        void onItemClick(MessageInfo data, int position);

        void onDeleteClick(MessageInfo data, int position);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<MessageInfo> initViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on, but every row uses item_message.
        return new Holder(parent, viewType);
    }

    public class Holder extends BaseViewHolder<MessageInfo> {
        @BindView(R.id.logo_tv)
        public TextView logoTv;
        @BindView(R.id.message_title_tv)
        TextView messageTitleTv;
        @BindView(R.id.message_person_tv)
        TextView messagePersonTv;
        @BindView(R.id.message_time_tv)
        TextView messageTimeTv;
        @BindView(R.id.delete_btn)
        TextView deleteBtn;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_message);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final MessageInfo data, final int position) {
            try {
                // The mark is GONE in every other case, so a reused row never keeps a mark from an
                // earlier message.
                logoTv.setVisibility(type == 1 && data.getState() == 0 ? View.VISIBLE : View.GONE);
                // For the receivers line, the pattern below drops each "id;" prefix: "1;A,2;B"
                // becomes "A,B", while an entry without ';' such as "B" in "1;A,B" is kept whole.
                messageTitleTv.setText(MyCommonUtil.getTextString(data.getName()));
                // The outbox shows the receivers' names out of "id;name,id;name".
                messagePersonTv.setText(type == 1 ? MyCommonUtil.getTextString(data.getSendUserName())
                        : MyCommonUtil.getTextString(data.getReceiver()).replaceAll("(^|,)[^;,]*;", "$1"));
                messageTimeTv.setText(MyCommonUtil.getTextString(DateUtil.getMillon(data.getCreateTime())));
                // Listeners are set again on each bind, replacing those of the item the row showed
                // before. They carry the position captured at that bind.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                // Delete taps use their own callback, onDeleteClick, separate from the row tap.
                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onDeleteClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e("MessageAdapter.java", "setData(...)" + e);
            }
        }
    }
}
