/*
 * Shows a list of TempPersonal entries, each row with an icon and a title, and reports taps on a
 * row's button to one listener. The base adapter asks initViewHolder for a holder, the holder
 * binds its views in its constructor, and setData fills them for a position. The listener is read
 * when the tap happens, not when the row is bound, so it can be set or replaced after rows are
 * shown.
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

public class UserAdapter extends BaseAdapter<TempPersonal> {

    public interface OnItemClick {
        void onItemClick(String value, int position);
    }

    /**
     * This is null until setOnItemClick is called, and taps are ignored while it is null.
     */
    private OnItemClick     onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<TempPersonal> initViewHolder(ViewGroup parent, int viewType) {
        return new HomeViewHolder(parent, viewType);
    }

    class HomeViewHolder extends BaseViewHolder<TempPersonal> {

        @BindView(R.id.item_lable)
        ImageView itemLable;
        @BindView(R.id.item_tv)
        TextView itemTv;
        @BindView(R.id.item_btn)
        LinearLayout itemBtn;

        public HomeViewHolder(ViewGroup parent, int viewType) {
            // The base holder inflates item_user first, so itemView exists when ButterKnife looks
            // up the row's views.
            super(parent, R.layout.item_user);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final TempPersonal data, final int position) {
            itemLable.setImageResource(data.resId);
            itemTv.setText(data.titile);
            // A new listener is attached on each bind and replaces the previous item's listener,
            // so a reused row reports its current title and position.
            itemBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onItemClick(data.titile, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemType(int position) {
        // Position 0 gets type 0 and every other position gets type 1; for example, position 3
        // gives 1.
        return position == 0 ? 0 :1;
    }
}
