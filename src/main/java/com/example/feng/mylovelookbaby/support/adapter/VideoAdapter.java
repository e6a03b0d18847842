/*
 * Shows a list of VideoInfo channels as rows with a thumbnail, a name and a tappable card, and
 * sends card taps to one listener. Each holder sizes its row from the screen width when it is
 * created. setData then loads the thumbnail through the activity returned by the BaseView passed
 * to the constructor, and it fills the name. Errors raised while binding a row are logged and do
 * not propagate.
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
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class VideoAdapter extends BaseAdapter<VideoInfo> {

    public interface OnItemClick {
        void onItemClick(VideoInfo value, int position);
    }

    private OnItemClick     onItemClick;
    /**
     * This view supplies the activity used for image loading. It must return a BaseActivity from
     * attachView, or binding fails into the catch block.
     */
    private BaseView        viewUI;

    public VideoAdapter(BaseView view) {
        this.viewUI = view;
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
        @BindView(R.id.watch_number_tv)
        TextView        watchNumberTv;
        @BindView(R.id.video_name_tv)
        TextView        videoNameTv;
        @BindView(R.id.video_btn)
        CardView        videoBtn;

        public VideoGroundHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_video);
            ButterKnife.bind(this, itemView);
            // The row keeps full width, and its height is derived from the screen width. For
            // example, a screen 1080 pixels wide gives 1080 * 1 / 2 + 50 = 590 pixels.
            ViewGroup view = (ViewGroup) itemView;
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int width = dm.widthPixels ;
            int height = width * 1 / 2 +50;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            view.setLayoutParams(params);
        }

        @Override
        public void setData(final VideoInfo data, final int position) {
            try {
                // The frame address is appended to a fixed server path. bg_play_control is passed
                // as the image shown until the thumbnail loads or if it fails.
                ShowImageUtil.showImage(((BaseActivity) viewUI.attachView()), false, "http://203.0.113.13:9012/macs_kindy/channel/" + data.getFrameAddress(), thumbImage, R.mipmap.bg_play_control);
                videoNameTv.setText(MyCommonUtil.getTextString(data.getChannelName()));
                // The listener is replaced on every bind, so a reused card reports the data and
                // position it currently shows.
                videoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemClick!=null){
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                // Any failure, such as null data or a failed cast, is only logged. Views set
                // before the failure show the new item, and the rest keep the previous item's
                // content.
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>[data, position]" + e);
            }
        }
    }

}
