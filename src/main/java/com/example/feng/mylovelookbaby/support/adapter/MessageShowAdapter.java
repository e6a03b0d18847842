/*
 * Shows MessageInfo items read-only, each as a Holder over item_message_show with title, sender,
 * time and content, and with no listeners. The holder binds its views through ButterKnife in its
 * constructor. Each setData refills all four texts. A failure is logged and leaves the row partly
 * filled.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.domain.work.message.messageshow.MessageShowContract;
import com.example.feng.mylovelookbaby.mvp.model.MessageInfo;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

/**
 * Shows whole messages: title, sender, time and content.
 */
public class MessageShowAdapter extends BaseAdapter<MessageInfo> {

    public MessageShowAdapter(MessageShowContract.View viewUI) {
    }

    @Override
    public BaseViewHolder<MessageInfo> initViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on, but every row uses the same layout.
        return new Holder(parent, viewType);
    }

    class Holder extends BaseViewHolder<MessageInfo> {
        @BindView(R.id.message_title_tv)
        TextView messageTitleTv;
        @BindView(R.id.message_person_tv)
        TextView messagePersonTv;
        @BindView(R.id.message_time_tv)
        TextView messageTimeTv;
        @BindView(R.id.message_content_tv)
        TextView messageContentTv;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_message_show);
            // Must follow super, which provides itemView for the lookup.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(MessageInfo data, int position) {
            try {
                messageTitleTv.setText(MyCommonUtil.getTextString(data.getName()));
                messagePersonTv.setText(MyCommonUtil.getTextString(data.getSendUserName()));
                // createTime passes through DateUtil.getMillon and then getTextString, the same as
                // in the mailbox list.
                messageTimeTv.setText(MyCommonUtil.getTextString(DateUtil.getMillon(data.getCreateTime())));
                messageContentTv.setText(MyCommonUtil.getTextString(data.getContent()));
            } catch (Exception e) {
                LogUtil.e("MessageShowAdapter.java", "setData(...)" + e);
            }
        }
    }
}
