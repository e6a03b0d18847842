/*
 * Lists terms. Each row shows a numbered label with start and end dates and forwards row, update
 * and delete taps to one listener. setData derives the label from the row position and formats
 * both timestamps with DateUtil's year-month-day format. The listeners capture the data and
 * position at bind time and read onItemClick only when tapped, so taps are ignored while it is
 * null.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.TermInfo;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;

public class TermListAdapter extends BaseAdapter<TermInfo> {

    private BaseView viewUI;

    public TermListAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
    }

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<TermInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }

    @Override
    public int getItemType(int position) {
        // The first row reports type 1 and every other row type 0; for example, position 0 gives 1
        // and position 3 gives 0. initViewHolder ignores viewType, so both types get the same
        // Holder and layout.
        return position == 0 ? 1 : 0;
    }

    class Holder extends BaseViewHolder<TermInfo> {

        @BindView(R.id.time_label)
        TextView timeLabel;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.stop_time_tv)
        TextView stopTimeTv;
        @BindView(R.id.delete_btn)
        TextView deleteBtn;
        @BindView(R.id.update_btn)
        TextView updateBtn;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_term);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final TermInfo data, final int position) {
            try {
                // Labels count from 1: position 0 shows "学期1" and position 2 shows "学期3".
                timeLabel.setText("学期" + (position + 1));
                startTimeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YMD, data.getTermStartTime()));
                stopTimeTv.setText(DateUtil.getStrTime(DateUtil.FORMAT_YMD, data.getTermEndTime()));
                // A tap anywhere on the row reports onItemClick. The update and delete buttons
                // have their own listeners, so taps on them report their own callbacks instead.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                updateBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onUpdateClick(data, position);
                        }
                    }
                });
                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onDeleteClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                // Exceptions are logged and swallowed. Views set before the failure keep their new
                // values.
                LogUtil.e("TermListAdapter.java", "setData(行数：89)-->>[data, position]" + e);
            }


        }
    }

    /**
     * Each callback receives the term and the position captured when the row was bound.
     */
    public interface OnItemClick {

        void onItemClick(TermInfo data, int position);

        void onUpdateClick(TermInfo data, int position);

        void onDeleteClick(TermInfo data, int position);
    }
}
