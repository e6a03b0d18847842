/*
 * Lists NoticeInfo items as rows of title, content and time over item_notice. Each Holder binds
 * its views through ButterKnife. Its setData fills the texts and points the delete button at the
 * registered OnItemClickListener. Only the delete button reacts to taps; the row itself has no
 * listener.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.domain.work.notice.NoticeContract;
import com.example.feng.mylovelookbaby.mvp.model.NoticeInfo;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

/**
 * Notices of a class, each with its delete button.
 */
public class NoticeAdapter extends BaseAdapter<NoticeInfo> {

    /**
     * May stay null, in which case delete taps are dropped.
     */
    private OnItemClickListener onItemClickListener;

    public NoticeAdapter(NoticeContract.View viewUI) {
    }

    public interface OnItemClickListener {
        /**
         * Receives the notice and the position the row had when it was bound; that position can
         * differ from the current one if items moved without a rebind.
         */
        void onDeleteListener(NoticeInfo data, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder<NoticeInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }

    class Holder extends BaseViewHolder<NoticeInfo> {
        @BindView(R.id.notice_title_tv)
        TextView noticeTitleTv;
        @BindView(R.id.notice_content_tv)
        TextView noticeContentTv;
        @BindView(R.id.notice_time_tv)
        TextView noticeTimeTv;
        @BindView(R.id.delete_btn)
        TextView deleteBtn;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_notice);
            // Must come after super, which supplies itemView for the lookup.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final NoticeInfo data, final int position) {
            try {
                noticeTitleTv.setText(MyCommonUtil.getTextString(data.getTitle()));
                noticeContentTv.setText(MyCommonUtil.getTextString(data.getContent()));
                noticeTimeTv.setText(MyCommonUtil.getTextString(DateUtil.getMillon(data.getCreateTime())));
                // Set again on every bind, so a reused row deletes its current notice and not the
                // one it showed before.
                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onDeleteListener(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                // A failure in any of the steps above is only logged.
                LogUtil.e("NoticeAdapter.java", "setData(...)" + e);
            }
        }
    }
}
