/*
 * Backs the picture grid of the new post screen. Each ImageItem becomes one cell. On bind, the
 * item's path decides whether the cell is the add button or a chosen picture, and the matching
 * gesture is wired to the OnItemClick listener. The activity is the context used to load the
 * pictures.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SendClassNewsActivity;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;

/**
 * The picture grid of a new post, three square cells a row. The item without a path (row 0) is the
 * "add" cell that opens the picker; a long press on a picture asks to delete it.
 */
public class SendClassNewsAdapter extends BaseAdapter<ImageItem> {
    private SendClassNewsActivity activity;
    private OnItemClick onItemClick;

    public SendClassNewsAdapter(SendClassNewsActivity activity) {
        this.activity = activity;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<ImageItem> initViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(parent, viewType);
    }

    class ImageHolder extends BaseViewHolder<ImageItem> {
        @BindView(R.id.send_image)
        ImageView sendImage;

        public ImageHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_send_image);
            ButterKnife.bind(this, itemView);
            // Sets the height to a third of the screen width so cells come out square: on a 1080
            // px wide screen each cell is 360 px tall.
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            itemView.getLayoutParams().height = dm.widthPixels / 3;
        }

        @Override
        public void setData(final ImageItem data, final int position) {
            try {
                // A null path marks the add cell. It shows the platform's plus icon, and a tap
                // opens the picker through onSelectClick.
                if (data.path == null) {
                    sendImage.setImageResource(android.R.drawable.ic_input_add);
                    sendImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClick != null) {
                                onItemClick.onSelectClick();
                            }
                        }
                    });
                    // Holders are recycled, so a cell that last showed a picture would otherwise
                    // keep its delete gesture.
                    sendImage.setOnLongClickListener(null);
                } else {
                    ShowImageUtil.showNomalImage(activity, new File(data.path), sendImage);
                    // Likewise drops a picker tap left over from an add cell this view showed
                    // before.
                    sendImage.setOnClickListener(null);
                    sendImage.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (onItemClick != null) {
                                onItemClick.onDeleteClick(data, position);
                            }
                            // Returning true consumes the long press, so no plain click follows
                            // it.
                            return true;
                        }
                    });
                }
            } catch (Exception e) {
                LogUtil.e("SendClassNewsAdapter.java", "setData(...)" + e);
            }
        }
    }

    /**
     * onDeleteClick gets the item and its position at bind time; onSelectClick carries nothing.
     */
    public interface OnItemClick {
        void onDeleteClick(ImageItem data, int position);

        void onSelectClick();
    }
}
