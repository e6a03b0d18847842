/*
 * Shows VideoInfo channels as rows with a thumbnail, a name and a tappable card, and sends card
 * taps to a listener. Each holder sets its row height from the screen width when it is created.
 * setData loads the thumbnail through the BaseView's activity, hides the open-time and join-class
 * controls, and fills the name. A failure while binding is logged, and the row keeps whatever was
 * set before the failure.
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

public class VideoControlAdapter extends BaseAdapter<VideoInfo> {

    /**
     * The listener has three callbacks. The card tap in setData calls onItemClick; both other
     * controls are made invisible there, so they cannot be tapped.
     */
    public interface OnItemClick {
        void onItemClick(VideoInfo data, int position);

        void onSetOpenTimeClick(VideoInfo data, int position);

        void onJoinClassClick(VideoInfo data, int position);
    }

    private OnItemClick onItemClick;
    /**
     * attachView on this view must return a BaseActivity. Otherwise the cast in setData throws and
     * is caught.
     */
    private BaseView viewUI;

    public VideoControlAdapter(BaseView view) {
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

        public VideoGroundHolder(ViewGroup parent, int viewType) {
            // The base holder inflates item_video before ButterKnife binds, so all seven ids must
            // exist in that layout.
            super(parent, R.layout.item_video);
            ButterKnife.bind(this, itemView);
            ViewGroup view = (ViewGroup) itemView;
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // Height is five sixths of half the screen width. For example, 1080 pixels gives 540,
            // then 540 * 5 / 6 = 450 pixels, while the row stays full width.
            int width = dm.widthPixels * 1 / 2;
            int height = width * 5 / 6;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            view.setLayoutParams(params);
        }

        @Override
        public void setData(final VideoInfo data, final int position) {

            try {
                ShowImageUtil.showImage(((BaseActivity) viewUI.attachView()), false, "http://203.0.113.13:9012/macs_kindy/channel/" + data.getFrameAddress(), thumbImage, R.mipmap.bg_play_control);

                // INVISIBLE hides the control but keeps its space, so the row layout does not
                // shift.
                setOpenBtn.setVisibility(View.INVISIBLE);
                videoNameTv.setText(MyCommonUtil.getTextString(data.getChannelName()));

                // The listener is attached again on each bind, so a reused row reports its current
                // data and position.
                videoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                // This runs after the click listener is set, so if an earlier step throws, this
                // view keeps its previous visibility.
                joinClassBtn.setVisibility(View.INVISIBLE);

            } catch (Exception e) {
                // Exceptions from any step above end up here and are logged only, and nothing is
                // rethrown to the adapter.
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>[data, position]" + e);
            }
        }
    }

}
