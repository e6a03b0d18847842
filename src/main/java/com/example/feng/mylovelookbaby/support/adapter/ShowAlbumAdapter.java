/*
 * Shows album images in a list and sends taps on each image to one listener, choosing the select
 * or delete callback by a mode flag. The adapter creates a ShowAlbumViewHolder for each row. The
 * holder sizes its row from the screen width, loads the image from a fixed server path plus the
 * item's image address, and attaches click and long-click listeners. Those listeners read the
 * adapter's isDeleteEnable and onItemClick when a tap happens, not when the row is bound. Changing
 * either one therefore also affects rows already on screen.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;

public class ShowAlbumAdapter extends BaseAdapter<AlbumInfo.ImageInfo> {

    /**
     * Checked at tap time: true routes a click to onDeleteClick, false to onSelectClick. It starts
     * false, so clicks select until the caller switches modes.
     */
    private boolean isDeleteEnable = false;
    private Activity activity;

    public ShowAlbumAdapter(Activity activity) {
        this.activity = activity;
    }

    public boolean isDeleteEnable() {
        return isDeleteEnable;
    }

    public void setDeleteEnable(boolean deleteEnable) {
        isDeleteEnable = deleteEnable;
    }

    @Override
    public BaseViewHolder<AlbumInfo.ImageInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new ShowAlbumViewHolder(parent, viewType);
    }

    /**
     * May stay null. Every listener checks it before calling, so taps do nothing until it is set.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    class ShowAlbumViewHolder extends BaseViewHolder<AlbumInfo.ImageInfo> {

        @BindView(R.id.select_image)
        ImageView selectImage;
        @BindView(R.id.delete_label)
        ImageView deleteLabel;

        public ShowAlbumViewHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_show_album);
            // ButterKnife.bind reads itemView, so it must come after the super call that provides
            // it.
            ButterKnife.bind(this, itemView);
            ViewGroup view = (ViewGroup) itemView;
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            // The row height is a third of the screen width minus 10 pixels, using integer
            // division. On a 1080-pixel-wide screen, 1080 * 1 / 3 - 10 = 350.
            int height = width * 1 / 3 - 10;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            view.setLayoutParams(params);
        }

        @Override
        public void setData(final AlbumInfo.ImageInfo data, final int position) {
            try {

                // The delete badge follows the item's own isSelect flag, not the adapter's delete
                // mode.
                deleteLabel.setVisibility(data.isSelect ? View.VISIBLE : View.GONE);
                ShowImageUtil.showNomalImage(activity, "http://203.0.113.10:9012/macs_kindy/schoolAlbum/" + data.getImageAddress(), selectImage);
                selectImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            if (isDeleteEnable) {
                                onItemClick.onDeleteClick(data, position);
                            } else {
                                onItemClick.onSelectClick(data, position);
                            }

                        }
                    }
                });
                selectImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onLongClick(data, position);
                        }
                        // Returning true consumes the long press, so the ordinary click listener
                        // does not also fire for the same touch.
                        return true;
                    }
                });
            } catch (Exception e) {
                // Any exception during binding is logged and swallowed. The row keeps whatever
                // views were set before the failing step.
                LogUtil.e("ShowAlbumAdapter.java", "setData(行数：66)-->>[data, position]" + e);
            }
        }
    }

    /**
     * Each callback receives the item and the position captured when the row was bound.
     */
    public interface OnItemClick {
        void onSelectClick(AlbumInfo.ImageInfo data, int position);

        void onDeleteClick(AlbumInfo.ImageInfo data, int position);

        void onLongClick(AlbumInfo.ImageInfo data, int position);
    }
}
