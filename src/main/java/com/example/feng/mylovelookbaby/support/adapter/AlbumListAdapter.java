/*
 * Adapter for album rows. Each row shows a cover image, the album's info text and an image count,
 * and reports taps to an optional listener. initViewHolder creates an AlbumHolder, whose
 * constructor inflates item_album_list and binds its views through ButterKnife. The base adapter
 * then calls setData with each AlbumInfo. setData loads the first image's address as the cover
 * through ShowImageUtil using the activity given to the constructor. If the album has no images,
 * it shows a gray placeholder instead. Errors while binding a row are logged, not thrown.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class AlbumListAdapter extends BaseAdapter<AlbumInfo> {

    /**
     * Context for ShowImageUtil when loading cover images; it is set once in the constructor.
     */
    private BaseActivity activity;
    /**
     * May stay null; the click handler checks for null before calling it.
     */
    private OnItemClick onItemClick;

    public AlbumListAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(AlbumInfo data, int position);
    }

    class AlbumHolder extends BaseViewHolder<AlbumInfo> {


        @BindView(R.id.bg_image)
        ImageView bgImage;
        @BindView(R.id.album_name_tv)
        TextView albumNameTv;
        @BindView(R.id.album_number_tv)
        TextView albumNumberTv;
        @BindView(R.id.item_btn)
        LinearLayout itemBtn;

        /**
         * ButterKnife.bind must follow super, because super supplies itemView, the root inflated
         * from item_album_list that the bindings search.
         */
        public AlbumHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_album_list);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final AlbumInfo data, final int position) {
            try {
                // With no images, the text is "0张" and the cover is the gray colour resource.
                // Otherwise only the bare count is shown, for example "3" for three images.
                if (MyCommonUtil.isEmpty(data.getImages())) {
                    albumNumberTv.setText("0张");
                    bgImage.setImageResource(R.color.gray);
                } else {
                    albumNumberTv.setText("" + data.getImages().size());
                    // Only element 0 of the image list becomes the cover; its address is appended
                    // to a fixed base path.
                    String showUrl = "http://203.0.113.13:9012/macs_kindy/schoolAlbum/" + data.getImages().get(0).getImageAddress();
                    ShowImageUtil.showNomalImage(activity, showUrl, bgImage);
                }
                albumNameTv.setText(MyCommonUtil.getTextString(data.getInfo()));

                // A new listener is attached on every setData, replacing the previous one. It
                // captures this call's data and position, so a tap reports the album last bound to
                // the row.
                itemBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });


            } catch (Exception e) {
                // Any exception, such as a null data or a null info, ends the binding at that
                // step; the row keeps whatever was already set.
                LogUtil.e("AlbumAdapter.java", "setData(行数：74)-->>[data, position]" + e);
            }
        }

    }

    @Override
    public BaseViewHolder<AlbumInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(parent, viewType);
    }
}
