/*
 * Lists TempPersonal tiles, each a Holder over item_main with an icon, a title, a content line and
 * a button. The holder binds its views through ButterKnife in its constructor, so setData can fill
 * them straight from the item's public fields. Only the button reacts to taps; it passes the title
 * and position to the registered OnItemClick.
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
import com.example.feng.mylovelookbaby.mvp.model.TempPersonal;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;

/**
 * The tiles of the main screen.
 */
public class MainAdapter extends BaseAdapter<TempPersonal> {

    public interface OnItemClick {
        /**
         * Receives the tile's title rather than the item, so listeners tell tiles apart by their
         * title text.
         */
        void onItemClick(String data, int position);
    }

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<TempPersonal> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    class Holder extends BaseViewHolder<TempPersonal> {

        @BindView(R.id.item_lable)
        ImageView itemLable;
        @BindView(R.id.item_tv)
        TextView itemTv;
        @BindView(R.id.item_content_tv)
        TextView itemContentTv;
        @BindView(R.id.item_btn)
        LinearLayout itemBtn;

        public Holder(ViewGroup parent) {
            super(parent, R.layout.item_main);
            // Must come after super, which supplies itemView for the lookup.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final TempPersonal data, final int position) {
            // resId is used as a drawable resource id.
            itemLable.setImageResource(data.resId);
            itemTv.setText(data.titile);
            itemContentTv.setText(data.content);
            itemBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        // The position is the one captured when the tile was bound.
                        onItemClick.onItemClick(data.titile, position);
                    }
                }
            });
        }
    }
}
