/*
 * Lists video channels for the player screen. Each holder inflates item_device, loads the
 * channel's frame image as its thumbnail and shows the selected marker from the item's flag. Taps
 * on the card go to the OnItemClick listener. The marker follows data.isSelected only at bind
 * time, so a change shows once the rows are bound again.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.v7.widget.CardView;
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

/**
 * The school's channels below the playing one: thumbnail and name, the playing channel marked; a tap hands the
 * channel to the listener.
 */
public class VideoPlayListAdapter extends BaseAdapter<VideoInfo> {
    private OnItemClick onItemClick;
    /**
     * Its attachView result is cast to BaseActivity for image loading, so it has to be an
     * activity.
     */
    private BaseView viewUI;

    public VideoPlayListAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<VideoInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }

    class Holder extends BaseViewHolder<VideoInfo> {

        @BindView(R.id.thumb_image)
        ImageView thumbImage;
        @BindView(R.id.video_name_tv)
        TextView videoNameTv;
        @BindView(R.id.video_btn)
        CardView videoBtn;
        @BindView(R.id.select_label)
        ImageView selectLabel;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_device);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final VideoInfo data, final int position) {
            try {
                // The thumbnail URL is the server's channel image folder followed by the frame
                // address; bg_play_control is passed as the fallback image.
                ShowImageUtil.showImage((BaseActivity) viewUI.attachView(), false, "http://203.0.113.13:9012/macs_kindy/channel/" + data.getFrameAddress(), thumbImage, R.mipmap.bg_play_control);
                // Set on every bind, because a recycled row may have shown the selected channel.
                selectLabel.setVisibility(data.isSelected ? View.VISIBLE : View.GONE);
                videoNameTv.setText(MyCommonUtil.getTextString(data.getChannelName()));
                // The card, not the whole row, takes the tap; the listener gets the item and the
                // position it had at bind time.
                videoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e("VideoPlayListAdapter.java", "setData(...)" + e);
            }
        }
    }

    public interface OnItemClick {
        void onItemClick(VideoInfo data, int position);
    }
}
