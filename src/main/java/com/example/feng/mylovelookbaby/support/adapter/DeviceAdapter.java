/*
 * Shows video channels in a recycler list, with a thumbnail, a channel name and a selection mark
 * on each row, and lets the user toggle rows as selected. The selected flag lives on each
 * VideoInfo, so a row rebound after scrolling shows the same state. getSelectedList reads those
 * flags back out. Row height is fixed in the holder from the screen width.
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

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends BaseAdapter<VideoInfo> {
    private OnItemClick onItemClick;
    /**
     * Supplies the activity that thumbnail loading needs; attachView must return a BaseActivity,
     * or setData fails and the error is only logged.
     */
    private BaseView viewUI;

    public DeviceAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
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
        ImageView thumbImage;
        @BindView(R.id.video_name_tv)
        TextView videoNameTv;
        @BindView(R.id.video_btn)
        CardView videoBtn;
        @BindView(R.id.select_label)
        ImageView selectLabel;

        public VideoGroundHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_device);
            ButterKnife.bind(this, itemView);
            ViewGroup view = (ViewGroup) itemView;
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            // The integer steps run left to right. A 1080-pixel-wide screen gives 1080 / 2 = 540,
            // times 5 = 2700, divided by 6 = 450 pixels, so each row is five twelfths of the
            // screen width.
            int height = width * 1 / 2 * 5 / 6;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            view.setLayoutParams(params);
        }

        @Override
        public void setData(final VideoInfo data, final int position) {
            try {
                // The thumbnail path is the item's frame address appended to a fixed channel path,
                // with bg_play_control as the fallback image.
                ShowImageUtil.showImage((BaseActivity) viewUI.attachView(), false, "http://203.0.113.13:9012/macs_kindy/channel/" + data.getFrameAddress(), thumbImage, R.mipmap.bg_play_control);
                selectLabel.setVisibility(data.isSelected ? View.VISIBLE : View.GONE);
                videoNameTv.setText(MyCommonUtil.getTextString(data.getChannelName()));
                videoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs before the flag flips, so it sees the selection state
                        // from before this tap.
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                        data.isSelected = !data.isSelected;
                        if (data.isSelected) {
                            selectLabel.setVisibility(View.VISIBLE);
                        } else {
                            selectLabel.setVisibility(View.GONE);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>" + "[data, position]" + e);
            }
        }
    }

    /**
     * Collects the items whose flag is set, in list order; if reading the data throws, the items
     * gathered so far are returned.
     */
    public List<VideoInfo> getSelectedList() {
        List<VideoInfo> temp = new ArrayList<>();
        try {
            for (VideoInfo videoInfo : getData()) {
                if (videoInfo.isSelected) {
                    temp.add(videoInfo);
                }
            }
        } catch (Exception e) {
            LogUtil.e("DeviceAdapter.java", "getSelectedList(行数：111)-->>" + "[]" + e);
        }
        return temp;
    }

    public interface OnItemClick {
        void onItemClick(VideoInfo videoInfo, int position);
    }
}
