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
 * The school's channels under the live player: cover and name, the playing one (isSelected)
 * highlighted.
 */
public class VideoPlayListAdapter extends BaseAdapter<VideoInfo> {

    public interface OnItemClick {
        void onItemClick(VideoInfo data, int position);
    }

    private OnItemClick onItemClick;
    private BaseView baseView;

    public VideoPlayListAdapter(BaseView baseView) {
        this.baseView = baseView;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<VideoInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    class Holder extends BaseViewHolder<VideoInfo> {
        @BindView(R.id.thumb_image)
        ImageView thumbImage;
        @BindView(R.id.video_name_tv)
        TextView videoNameTv;
        @BindView(R.id.video_btn)
        CardView videoBtn;

        Holder(ViewGroup parent) {
            super(parent, R.layout.item_video_upload);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final VideoInfo data, final int position) {
            try {
                ShowImageUtil.showNomalImage((BaseActivity) baseView.attachView(), "http://203.0.113.13:9012/macs_kindy/channel/" + data.getFrameAddress(), thumbImage);
                videoNameTv.setText(MyCommonUtil.getTextString(data.getChannelName()));
                videoBtn.setCardBackgroundColor(getContext().getResources().getColor(data.isSelected ? R.color.colorPrimary : R.color.white));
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
}
