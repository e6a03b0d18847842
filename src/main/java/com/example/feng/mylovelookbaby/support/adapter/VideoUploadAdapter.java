/*
 * Shows a list of local video files as cards with a thumbnail and the file name, and forwards a
 * tap on a card to an optional OnItemClick listener. The adapter builds one MyVideoThumbLoader at
 * construction and shares it across all rows. Each VideoGroundHolder sizes itself from the screen
 * width, and setData loads the file's image and thumbnail and wires the tap.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.net.Uri;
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
import com.example.feng.mylovelookbaby.support.utils.MyVideoThumbLoader;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.io.File;

/**
 * <p>描述：上传远程视频数据adapter</p>
 */
public class VideoUploadAdapter extends BaseAdapter<File> {
    private BaseView baseView;
    private OnItemClick onItemClick;
    private MyVideoThumbLoader myVideoThumbLoader;

    /**
     * attachView is called here, so baseView must already be attached when the adapter is created.
     * The loader is built from whatever that call returns at this moment.
     */
    public VideoUploadAdapter(BaseView baseView) {
        this.baseView = baseView;
        myVideoThumbLoader = new MyVideoThumbLoader(baseView.attachView());
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(File data, int position);
    }

    @Override
    public BaseViewHolder<File> initViewHolder(ViewGroup parent, int viewType) {
        return new VideoGroundHolder(parent, viewType);
    }

    class VideoGroundHolder extends BaseViewHolder<File> {
        @BindView(R.id.thumb_image)
        ImageView thumbImage;
        @BindView(R.id.video_name_tv)
        TextView videoNameTv;
        @BindView(R.id.video_btn)
        CardView videoBtn;

        public VideoGroundHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_video_upload);
            ButterKnife.bind(this, itemView);
            final ViewGroup view = (ViewGroup) itemView;

            //获取屏幕宽度
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // Integer halving of the screen width, used as the row height while the width matches
            // the parent. A width of 1080 pixels gives 540, and 1081 pixels also gives 540.
            final int width = dm.widthPixels / 2;
            int height = width;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            view.setLayoutParams(params);
        }

        @Override
        public void setData(final File data, final int position) {
            try {
                // A failed cast to BaseActivity or a null file throws here and is caught below.
                // This recycled row then keeps its previous picture and name.
                ShowImageUtil.showNomalImage((BaseActivity) baseView.attachView(), Uri.fromFile(data), thumbImage);
                videoNameTv.setText(MyCommonUtil.getTextString(data.getName()));

                // The tag is set to the same path that is passed to the loader on the next line,
                // before that call starts.
                thumbImage.setTag(data.getPath());
                myVideoThumbLoader.showThumbByAsynctack(data.getPath(), thumbImage);
                videoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked at tap time, so a listener set after binding still receives the
                        // tap; data and position are those captured at this bind.
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e("VideoUploadAdapter.java", "setData(行数：81)-->>[data, position]" + e);
            }
        }
    }

}
