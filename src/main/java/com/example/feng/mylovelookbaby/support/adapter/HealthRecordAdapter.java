/*
 * Shows a list of BabyInfo records, each as a card with the baby's photo, name and up to three
 * illness tags, and reports taps on a card to a registered listener. initViewHolder builds a
 * Holder for each view type. getItemType marks position 0 as type 1, so the Holder constructor
 * gives only the first row a 20-pixel top margin. setData fills a holder from one record, uses the
 * BaseView passed to the constructor as the activity for image loading, and wires the card's click
 * to the OnItemClick field.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.v7.widget.CardView;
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
import com.example.feng.mylovelookbaby.mvp.model.BabyInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class HealthRecordAdapter extends BaseAdapter<BabyInfo> {


    /**
     * Optional listener, read at tap time, so it may be set or replaced after rows are bound. Taps
     * are ignored while it is null.
     */
    private OnItemClick onItemClick;
    /**
     * setData casts its attachView() result to BaseActivity, so it must return one or the bind
     * falls into the catch block.
     */
    private BaseView viewUI;

    public HealthRecordAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


    @Override
    public BaseViewHolder<BabyInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }

    @Override
    public int getItemType(int position) {
        // Example: positions 0, 1 and 2 give types 1, 0 and 0, so only the top row gets a top
        // margin.
        if (position == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    class Holder extends BaseViewHolder<BabyInfo> {
        @BindView(R.id.baby_image)
        ImageView babyImage;
        @BindView(R.id.baby_name_tv)
        TextView babyNameTv;
        @BindView(R.id.item_btn)
        CardView itemBtn;
        @BindView(R.id.tag_one_tv)
        TextView tagOneTv;
        @BindView(R.id.tag1)
        CardView tag1;
        @BindView(R.id.tag_two_tv)
        TextView tagTwoTv;
        @BindView(R.id.tag2)
        CardView tag2;
        @BindView(R.id.tag_more_tv)
        TextView tagMoreTv;
        @BindView(R.id.tag_more)
        CardView tagMore;

        public Holder(ViewGroup parent, int viewType) {
            // Passes the item layout to the base holder. ButterKnife.bind then fills the annotated
            // fields from itemView, which has to happen before setData touches them.
            super(parent, R.layout.item_health_record);
            ButterKnife.bind(this, itemView);
            // Replaces the root's layout params with full width, content height and a 20-pixel top
            // margin for view type 1 only. The cast requires the item layout's root to be a
            // LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, viewType == 1 ? 20 : 0, 0, 0);
            ((LinearLayout) itemView).setLayoutParams(params);
        }

        @Override
        public void setData(final BabyInfo data, final int position) {

            try {
                // Loads the photo from a fixed server path with the record's icon name appended,
                // also passing ic_baby_head as an image resource.
                ShowImageUtil.showImage((BaseActivity) viewUI.attachView(), true, "http://203.0.113.13:9012/macs_kindy/child/" + data.getUserIcon(), babyImage, R.mipmap.ic_baby_head);

                babyNameTv.setText(MyCommonUtil.getTextString(data.getBabyName()));

                // Each branch sets all three tag cards, because a recycled holder otherwise keeps
                // the visibility from its previous record. An empty list hides all three, and
                // sizes 1 and 2 show that many tags. Three or more shows the first two plus the
                // third with "..." appended, so [a, b, c, d] shows a, b and c... while d is
                // dropped.
                if (MyCommonUtil.isEmpty(data.getIll())) {
                    tag1.setVisibility(View.GONE);
                    tag2.setVisibility(View.GONE);
                    tagMore.setVisibility(View.GONE);
                } else if (data.getIll().size() == 1) {
                    tag1.setVisibility(View.VISIBLE);
                    tagOneTv.setText(data.getIll().get(0));
                    tag2.setVisibility(View.GONE);
                    tagMore.setVisibility(View.GONE);
                } else if (data.getIll().size() == 2) {
                    tag1.setVisibility(View.VISIBLE);
                    tagOneTv.setText(data.getIll().get(0));
                    tag2.setVisibility(View.VISIBLE);
                    tagTwoTv.setText(data.getIll().get(1));
                    tagMore.setVisibility(View.GONE);
                } else {
                    tag1.setVisibility(View.VISIBLE);
                    tagOneTv.setText(data.getIll().get(0));
                    tag2.setVisibility(View.VISIBLE);
                    tagTwoTv.setText(data.getIll().get(1));
                    tagMore.setVisibility(View.VISIBLE);
                    tagMoreTv.setText(data.getIll().get(2) + "...");
                }
                // The listener captures this row's data and position. A new listener replaces the
                // old one on each bind.
                itemBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });

            } catch (Exception e) {
                // Any exception during binding, such as a failed cast, is only logged, and the
                // views set before it keep their new values.
                LogUtil.e("HealthRecordAdapter.java", "setData(行数：117)-->>[data, position]" + e);
            }

        }
    }


    /**
     * Callback for card taps, given the bound record and the position it was bound at.
     */
    public interface OnItemClick {
        void onItemClick(BabyInfo data, int position);
    }
}
