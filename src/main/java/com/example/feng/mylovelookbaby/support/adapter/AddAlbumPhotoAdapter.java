/*
 * Album photo grid adapter whose holder chooses everything from data.path. A null path draws the
 * platform add icon centred, and a tap on it calls onSelectClick. A non-null path loads that file
 * centre-cropped, and a long press on it calls onDeleteClick with the item and its bind-time
 * position. Taps with no listener set are ignored.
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
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;

/**
 * Grid of the pictures picked for an album. Data index 0 is an empty ImageItem (no path) that shows
 * the "add" cell; a tap on it asks for more pictures, a long press on a picture asks to delete it.
 */
public class AddAlbumPhotoAdapter extends BaseAdapter<ImageItem> {

    private Activity activity;
    /**
     * Optional; while null, taps and long presses do nothing.
     */
    private OnItemClick onItemClick;

    public AddAlbumPhotoAdapter(Activity activity) {
        this.activity = activity;
    }

    public interface OnItemClick {
        void onDeleteClick(ImageItem data, int position);

        void onSelectClick();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<ImageItem> initViewHolder(ViewGroup parent, int viewType) {
        return new AddAlbumPhotoHolder(parent);
    }

    class AddAlbumPhotoHolder extends BaseViewHolder<ImageItem> {
        @BindView(R.id.select_image)
        ImageView selectImage;

        public AddAlbumPhotoHolder(ViewGroup parent) {
            super(parent, R.layout.item_add_album_photo);
            ButterKnife.bind(this, itemView);
            // Square cells in a grid of 3 columns.
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // Cell height is a third of the screen width minus 10 px; for example, a 1080 px
            // screen gives 350 px tall cells.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dm.widthPixels / 3 - 10));
        }

        @Override
        public void setData(final ImageItem data, final int position) {
            try {
                if (data.path == null) {
                    selectImage.setScaleType(ImageView.ScaleType.CENTER);
                    selectImage.setImageResource(android.R.drawable.ic_menu_add);
                } else {
                    selectImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ShowImageUtil.showNomalImage(activity, new File(data.path), selectImage);
                }
                // Listeners are set on every bind because holders are recycled between items.
                selectImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a photo cell falls through and does nothing.
                        if (onItemClick != null && data.path == null) {
                            onItemClick.onSelectClick();
                        }
                    }
                });
                selectImage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClick != null && data.path != null) {
                            onItemClick.onDeleteClick(data, position);
                        }
                        // Returning true consumes the long press on every cell, so no ordinary
                        // click follows it.
                        return true;
                    }
                });
            } catch (Exception e) {
                // A failure is only logged, and the steps after it are skipped for this cell.
                LogUtil.e("AddAlbumPhotoAdapter.java", "setData(...)-->>[data, position]" + e);
            }
        }
    }
}
