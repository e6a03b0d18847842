/*
 * Shows school news posts in a recycler list and passes taps back to the screen. Each holder
 * inflates item_school_news and gets its views through Butter Knife. On setData it fills the
 * avatar, name, time, text and picture grid from a ClassNewsInfo. The row tap and the delete tap
 * both go to one OnItemClick listener, with the post and its position; while no listener is set,
 * taps do nothing.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.ClassNewsInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.ninergridview.ImageInfo;
import com.example.uilibrary.ninergridview.NineGridView;
import com.example.uilibrary.ninergridview.NineGridViewClickAdapter;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.StringUtil;

import java.util.ArrayList;

/**
 * Adapter for the school news feed: the poster, the time, the text and the pictures of each post,
 * with a delete button. Unlike the class feed it has no likes or comments.
 */
public class SchoolNewsAdapter extends BaseAdapter<ClassNewsInfo> {
    /**
     * Gives setData the context it loads images with; the result of attachView is cast to
     * BaseActivity, so it has to be one.
     */
    private BaseView baseView;
    private OnItemClick onItemClick;

    public SchoolNewsAdapter(BaseView baseView) {
        this.baseView = baseView;
    }

    /**
     * Click handlers read this field when the tap happens, so a listener set after binding still
     * receives taps.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<ClassNewsInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new SchoolNewsHolder(parent, viewType);
    }

    public class SchoolNewsHolder extends BaseViewHolder<ClassNewsInfo> {
        @BindView(R.id.head_image)
        ImageView headImage;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.createTime_tv)
        TextView createTimeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.nine_grid)
        NineGridView nineGrid;
        @BindView(R.id.tv_del_news)
        TextView tvDelNews;

        public SchoolNewsHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_school_news);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final ClassNewsInfo data, final int position) {
            try {
                // The avatar URL is the server's teacher image folder followed by the post's icon
                // name.
                ShowImageUtil.showHeadImage((BaseActivity) baseView.attachView(), "http://203.0.113.13:9012/macs_kindy/teacher/" + data.getUserIcon(), headImage);
                // When the user name is empty, the masked phone is shown instead, so a post
                // without a name still shows who wrote it.
                nameTv.setText(MyCommonUtil.isEmpty(data.getUserName()) ? StringUtil.hidePhone(data.getPhone()) : data.getUserName());
                createTimeTv.setText(DateUtil.getMillon(data.getCreateTime()));
                contentTv.setText(MyCommonUtil.getTextString(data.getInfo()));
                // The pictures of a school post are stored in the folder the upload names:
                // schoolGroup.
                ArrayList<ImageInfo> imageInfo = new ArrayList<ImageInfo>();
                // A post with a null image list gets an empty grid. The grid adapter is replaced
                // on every bind, so a recycled row never keeps the previous post's pictures.
                if (data.getImages() != null) {
                    for (ClassNewsInfo.ImageInfo image : data.getImages()) {
                        ImageInfo mImageInfo = new ImageInfo();
                        mImageInfo.setThumbnailUrl("http://203.0.113.13:9012/macs_kindy/schoolGroup/" + image.getImageAddress());
                        // Thumbnail and full view use the same file, so the grid and the viewer
                        // load one URL.
                        mImageInfo.setBigImageUrl("http://203.0.113.13:9012/macs_kindy/schoolGroup/" + image.getImageAddress());
                        imageInfo.add(mImageInfo);
                    }
                }
                nineGrid.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo));
                // Listeners are set again on each bind and capture this bind's data and position.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                tvDelNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onDeleteClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                // Any failure while filling the row, such as a null field in data, is only logged.
                LogUtil.e("SchoolNewsAdapter.java", "setData(...)" + e);
            }
        }
    }

    /**
     * Both calls hand over the post object and the position it had when its row was bound.
     */
    public interface OnItemClick {
        void onItemClick(ClassNewsInfo data, int position);

        void onDeleteClick(ClassNewsInfo data, int position);
    }
}
