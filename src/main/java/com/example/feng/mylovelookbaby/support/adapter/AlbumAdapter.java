/*
 * Shows album cards, each with a cover image, photo count, name and creation time. Every card is
 * sized from the screen width when its holder is created. Binding loads the first image of the
 * album from a fixed server path, or a placeholder when the album has no images. Taps, long
 * presses and the delete button are passed, with the album and its position, to an optional
 * OnItemClick listener.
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
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class AlbumAdapter extends BaseAdapter<AlbumInfo> {
    /**
     * viewUI supplies the host through attachView, which is cast to BaseActivity when images are
     * loaded, so the host must be a BaseActivity.
     */
    public AlbumAdapter(BaseView viewUI) {

        this.viewUI = viewUI;
    }

    private BaseView viewUI;

    /**
     * Delete is a separate callback, fired by its own button, distinct from tapping the card.
     */
    public interface OnItemClick{
        void onItemClick(AlbumInfo albumInfo,int position);
        void onDeleteClick(AlbumInfo albumInfo,int position);
        void onItemLongClick(AlbumInfo albumInfo,int position);
    }

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<AlbumInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(parent, viewType);
    }

    class AlbumHolder extends BaseViewHolder<AlbumInfo> {
        @BindView(R.id.bg_image)
        ImageView bgImage;
        @BindView(R.id.photo_number_tv)
        TextView photoNumberTv;
        @BindView(R.id.album_name_tv)
        TextView albumNameTv;
        @BindView(R.id.album_create_time_tv)
        TextView albumCreateTimeTv;
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.delete_btn)
        TextView deleteBtn;

        public AlbumHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_album);
            ButterKnife.bind(this, itemView);
            // Sets each row's height to two thirds of the screen width while filling the parent's
            // width; for example, a 1080 px wide screen gives 1080*2/3 = 720 px. Integer division
            // drops any fraction.
            ViewGroup view = (ViewGroup) itemView;
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = width*2/3;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            view.setLayoutParams(params);
        }

        @Override
        public void setData(final AlbumInfo data, final int position) {
            try {
                // An empty image list shows a count of "0" and the bundled placeholder image
                // instead of loading anything from the network.
                if(MyCommonUtil.isEmpty(data.getImages())){
                    photoNumberTv.setText("0");
                    bgImage.setImageResource(R.mipmap.bg_record_head);

                }else{
                    // The count is the list size, and the cover is always the first image's
                    // address appended to the fixed album path.
                    photoNumberTv.setText(""+data.getImages().size());
                    ShowImageUtil.showNomalImage((BaseActivity) viewUI.attachView(), "http://203.0.113.13:9012/macs_kindy/schoolAlbum/" + data.getImages().get(0).getImageAddress(), bgImage);
                }
                // The creation time is passed through DateUtil.getMillon to produce the displayed
                // text.
                albumCreateTimeTv.setText(DateUtil.getMillon(data.getCreateTime()));
                albumNameTv.setText(MyCommonUtil.getTextString(data.getInfo()));
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                // Returning true consumes the long press, so releasing the finger does not also
                // fire onItemClick.
                cardView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemLongClick(data, position);
                        }
                        return true;
                    }
                });

                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onDeleteClick(data, position);
                        }
                    }
                });


            }catch (Exception e){

                // Any binding failure is logged and the row keeps whatever state it had reached
                // before the exception.
                LogUtil.e("AlbumAdapter.java", "setData(行数：74)-->>[data, position]"+e);
            }
        }
    }
}
