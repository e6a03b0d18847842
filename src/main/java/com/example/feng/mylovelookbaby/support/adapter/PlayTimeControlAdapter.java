/*
 * Adapts a list of VideoManagerSwitch time slots to rows. Each row shows a numbered label, the
 * setting person's name when present, and start and stop times cut to five characters. The adapter
 * marks position 0 as view type 1, and the holder turns that type into a top margin, so only the
 * first row is pushed down. Delete taps go to the OnItemClick listener with the slot and its
 * position.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoManagerSwitch;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class PlayTimeControlAdapter extends BaseAdapter<VideoManagerSwitch> {

    private OnItemClick onItemClick;
    private BaseView viewUI;

    public PlayTimeControlAdapter(BaseView viewUI){
        this.viewUI = viewUI;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<VideoManagerSwitch> initViewHolder(ViewGroup parent, int viewType) {
        return new VideoGroundHolder(parent, viewType);
    }

    @Override
    public int getItemType(int position) {
        // Only the first row gets type 1; for example positions 0, 1 and 2 map to 1, 0 and 0.
        return position == 0 ? 1 : 0;
    }

    class VideoGroundHolder extends BaseViewHolder<VideoManagerSwitch> {


        @BindView(R.id.time_label)
        TextView timeLabel;
        @BindView(R.id.person_tv)
        TextView personTv;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.stop_time_tv)
        TextView stopTimeTv;
        @BindView(R.id.delete_btn)
        TextView deleteBtn;

        public VideoGroundHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_play_time);
            ButterKnife.bind(this, itemView);


            // The cast needs the root of item_play_time to be a LinearLayout; the 20 is in pixels,
            // since layout margins take pixel values.
            LinearLayout view = (LinearLayout) itemView;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);            params.setMargins(0,viewType == 1 ? 20 : 0,0,0);
            view.setLayoutParams(params);
        }

        @Override
        public void setData(VideoManagerSwitch data, int position) {
            try {

                // Labels count from one, so position 0 shows slot 1.
                timeLabel.setText("时间段"+(position+1));
                if(!MyCommonUtil.isEmpty(data.getTeacherName())){
                    personTv.setText("  设置人："+data.getTeacherName());
                }else {
                    // An empty or missing teacher name hides the line and frees its space rather
                    // than leaving a blank gap.
                    personTv.setVisibility(View.GONE);
                }
                // Keeps the first five characters, for example "08:30:00" becomes "08:30"; text
                // shorter than five characters is shown whole.
                String startText = MyCommonUtil.getTextString(data.getStartDate());
                String stopText = MyCommonUtil.getTextString(data.getEndtDate());
                startTimeTv.setText(startText.substring(0, Math.min(5, startText.length())));
                stopTimeTv.setText(stopText.substring(0, Math.min(5, stopText.length())));

                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null){
                            // The position is the one captured at bind time; if rows move without
                            // a rebind, the listener gets the older index.
                            onItemClick.onDeleteClick(data,position);
                        }
                    }
                });


            } catch (Exception e) {
                // A failure while binding is only logged, and it skips the remaining steps for
                // this row.
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>[data, position]" + e);
            }
        }
    }

    public interface OnItemClick {

        void onItemClick(VideoManagerSwitch data, int position) ;

        void onDeleteClick(VideoManagerSwitch data, int position) ;

    }

}
