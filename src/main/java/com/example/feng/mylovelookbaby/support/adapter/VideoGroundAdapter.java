/*
 * Shows recorded videos as rows with a thumbnail, creation time, description, like count and watch
 * count, and sends card taps to one listener. Each holder sizes its row from the screen width when
 * it is created. setData loads the thumbnail through the activity obtained from the BaseView and
 * fills the text fields. It also picks the like icon and hides the watch count when that count is
 * zero or less. Errors during binding are logged, not rethrown.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.VideoInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class VideoGroundAdapter extends BaseAdapter<VideoInfo> {

    public interface OnItemClick {
        void onItemClick(VideoInfo data, int position);
    }

    private OnItemClick     onItemClick;
    /**
     * attachView must return a BaseActivity. If it does not, the cast in setData fails and the row
     * is only partly filled.
     */
    private BaseView        baseView;

    public VideoGroundAdapter(BaseView baseView) {
        this.baseView = baseView;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<VideoInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new VideoGroundHolder(parent, viewType);
    }

    class VideoGroundHolder extends BaseViewHolder<VideoInfo> {

        @BindView(R.id.thumb_image)
        ImageView       thumbImage;
        @BindView(R.id.video_name_tv)
        TextView        videoNameTv;
        @BindView(R.id.like_label)
        ImageView       likeLabel;
        @BindView(R.id.like_number_tv)
        TextView        likeNumberTv;
        @BindView(R.id.video_btn)
        CardView        videoBtn;
        @BindView(R.id.watch_number_tv)
        TextView        watchNumberTv;
        @BindView(R.id.video_create_time)
        TextView        video_create_time;

        public VideoGroundHolder(ViewGroup parent, int viewType) {
            // The base holder inflates item_video_ground, so ButterKnife finds the row's views in
            // that layout.
            super(parent, R.layout.item_video_ground);
            ButterKnife.bind(this, itemView);
            ViewGroup view = (ViewGroup) itemView;
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // Height equals half the screen width. For example, 1080 pixels gives a height of 540,
            // and the width stays full.
            int width = dm.widthPixels / 2;
            int height = width ;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            view.setLayoutParams(params);
        }

        @Override
        public void setData(final VideoInfo data, final int position) {
            try {

                // The frame address is appended to the server's video path. Unlike the channel
                // adapters, no placeholder image is passed.
                ShowImageUtil.showNomalImage(((BaseActivity) baseView.attachView()), "http://203.0.113.13:9012/macs_kindy/video/" + data.getFrameAddress(), thumbImage);

                // The time is formatted once for the null test and again for the text. When
                // formatting yields null, a fixed fallback text is shown.
                video_create_time.setText(DateUtil.getMillon(data.getCreateTime()) == null ? "未知时间" : DateUtil.getMillon(data.getCreateTime()));

                videoNameTv.setText(MyCommonUtil.getTextString(data.getContent()));
                // A count above 0 shows the red icon, and a count of 0 or less shows the white
                // one.
                likeLabel.setImageResource(data.getPointsNumber() > 0 ? R.mipmap.ic_like_red : R.mipmap.ic_like_white);
                // Prefixing "" converts the int to a String before getTextString.
                likeNumberTv.setText(MyCommonUtil.getTextString("" + data.getPointsNumber()));

                // A fresh listener is attached on each bind, so a reused row reports the current
                // item and position.
                videoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemClick!=null){
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                // Both branches set visibility because rows are reused. GONE removes the view's
                // space when the count is 0 or less, and a count of 12 shows the prefix followed
                // by 12.
                if (data.getWatchNumber() > 0) {
                    watchNumberTv.setVisibility(View.VISIBLE);
                    watchNumberTv.setText("观看数：" + MyCommonUtil.getTextString("" + data.getWatchNumber()));
                } else {
                    watchNumberTv.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // A failure here, for example from null data, is logged only. The row keeps
                // whatever values were set before the error.
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>[data, position]" + e);
            }
        }
    }

}
