/*
 * Binds a list of VideoInfo records to card rows, each showing a server-loaded thumbnail, an open
 * or closed status and a channel name. The adapter creates VideoGroundHolder rows. Each row's
 * constructor binds its views through Butter Knife and sizes the row from the screen width, and
 * setData then fills the row for one item. Taps on three parts of a row go to the single optional
 * OnItemClick listener; with none set, taps do nothing.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * <p>描述：录像adapter</p>
 */
public class VideoReplayAdapter extends BaseAdapter<VideoInfo> {
    private BaseView viewUI;
    private OnItemClick onItemClick;

    public VideoReplayAdapter(BaseView UI) {
        this.viewUI = UI;

    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Callbacks receive the bound item and the position the row had when it was last bound.
     */
    public interface OnItemClick {
        void onItemClick(VideoInfo data, int position);

        void onSetOpenTimeClick(VideoInfo data, int position);

        void onJoinClassClick(VideoInfo data, int position);
    }

    @Override
    public BaseViewHolder<VideoInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new VideoGroundHolder(parent, viewType);
    }

    class VideoGroundHolder extends BaseViewHolder<VideoInfo> {
        @BindView(R.id.thumb_image)
        ImageView thumbImage;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.swich_image)
        ImageView swichImage;
        @BindView(R.id.set_open_btn)
        LinearLayout setOpenBtn;
        @BindView(R.id.video_name_tv)
        TextView videoNameTv;
        @BindView(R.id.join_class_btn)
        ImageView joinClassBtn;
        @BindView(R.id.video_btn)
        CardView videoBtn;
        @BindView(R.id.iv_edit_channel_name)
        ImageView ivEditChannelName;

        public VideoGroundHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_video);
            // Views are searched inside itemView, so item_video must contain every bound id or
            // this call throws.
            ButterKnife.bind(this, itemView);
            final ViewGroup view = (ViewGroup) itemView;

            //获取屏幕宽度
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            final int width = dm.widthPixels;
            // The integer steps run left to right. For a 1080-pixel-wide screen: 1080 / 2 = 540,
            // times 5 = 2700, divided by 6 = 450 pixels, so each row is about five twelfths of the
            // screen width tall.
            int height = width * 1 / 2 * 5 / 6;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            view.setLayoutParams(params);
        }

        @Override
        public void setData(final VideoInfo data, final int position) {
            // Any exception here, including a failed cast of attachView to BaseActivity, is logged
            // and ends binding for this row. The views after the failing step keep what the
            // recycled row showed before.
            try {
                BaseActivity baseActivity = (BaseActivity) viewUI.attachView();
                ShowImageUtil.showImage(baseActivity, false, "http://203.0.113.13:9012/macs_kindy/channel/" + data.getFrameAddress(), thumbImage, R.mipmap.bg_play_control);
                // Only status 1 counts as open; every other value shows the closed text and icon.
                // Both branches send taps on setOpenBtn to onSetOpenTimeClick.
                if (data.getStatus() == 1) {
                    statusTv.setText("开启中");
                    swichImage.setImageResource(R.mipmap.ic_open);
                    setOpenBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClick != null) {
                                onItemClick.onSetOpenTimeClick(data, position);
                            }
                        }
                    });
                } else {
                    statusTv.setText("关闭中");
                    swichImage.setImageResource(R.mipmap.ic_close);
                    setOpenBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClick != null) {
                                onItemClick.onSetOpenTimeClick(data, position);
                            }
                        }
                    });
                }
                // Hidden on every bind, so the edit icon never shows in this adapter's rows.
                ivEditChannelName.setVisibility(View.GONE);
                videoNameTv.setText(MyCommonUtil.getTextString(data.getChannelName()));
                // Listeners are replaced on each bind, so a recycled row never reports a previous
                // item. The null check runs at tap time, so a listener set after binding still
                // receives taps.
                videoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });

                joinClassBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onJoinClassClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>[data, position]" + e);
            }
        }
    }

}
