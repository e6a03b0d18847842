/*
 * Shows BabyInfo records as cards with photo, name and up to three illness tags, and adds two
 * controls to each card. A checkbox appears only while the public isSelectEnble flag is on and is
 * ticked from the record's isSelected. A label image appears when the record's isHasAdd is set.
 * Taps and long presses on a card go to the OnItemClick listener. The holder reads isSelectEnble
 * and the record flags only while binding, so after changing them the rows must be bound again for
 * the cards to change. Position 0 gets view type 1 and a 20-pixel top margin.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public class HealthRecordSelectAdapter extends BaseAdapter<BabyInfo> {


    /**
     * Read when a tap or long press happens. While it is null, both are ignored.
     */
    private OnItemClick onItemClick;
    private BaseView viewUI;
    /**
     * Public, so callers toggle it directly. Every row reads it in setData.
     */
    public boolean isSelectEnble = false;

    public HealthRecordSelectAdapter(BaseView viewUI) {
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
        // Position 0 maps to type 1 and every other position to 0. The Holder turns type 1 into a
        // top margin.
        if (position == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    class Holder extends BaseViewHolder<BabyInfo> {
        @BindView(R.id.label)
        ImageView label;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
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
            // Uses item_health_record_add, which must hold the checkbox and label views bound
            // above and must have a LinearLayout root because of the cast below.
            super(parent, R.layout.item_health_record_add);
            ButterKnife.bind(this, itemView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 20-pixel top margin for the first row only, for example 20 for position 0 and 0
            // for position 1.
            params.setMargins(0, viewType == 1 ? 20 : 0, 0, 0);
            ((LinearLayout) itemView).setLayoutParams(params);
        }

        @Override
        public void setData(final BabyInfo data, final int position) {

            try {
                // The cast of attachView() to BaseActivity must succeed, or the whole bind drops
                // into the catch block.
                ShowImageUtil.showImage((BaseActivity) viewUI.attachView(), true, "http://203.0.113.13:9012/macs_kindy/child/" + data.getUserIcon(), babyImage, R.mipmap.ic_baby_head);

                babyNameTv.setText(MyCommonUtil.getTextString(data.getBabyName()));

                // Visibility and checked state are both set on every bind, so a recycled card
                // never keeps the previous record's checkbox state.
                checkbox.setVisibility(isSelectEnble ? View.VISIBLE : View.GONE);
                checkbox.setChecked(data.isSelected);

                // The label tracks isHasAdd the same way and is reset on every bind.
                label.setVisibility(data.isHasAdd ? View.VISIBLE : View.GONE);

                // Shows up to two tags in full and, for three or more, the third with an ellipsis.
                // A list of five shows items 0, 1 and 2, and the rest are dropped.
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
                itemBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                // Returning true consumes the long press, so a tap is not also reported after it.
                itemBtn.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemLongClick(data, position);
                        }
                        return true;
                    }
                });

            } catch (Exception e) {
                // A failure anywhere in binding is only logged, and the views after the failing
                // step keep what they showed before.
                LogUtil.e("VideoGroundAdapter.java", "setData(行数：72)-->>[data, position]" + e);
            }

        }
    }


    /**
     * Implementers must handle both taps and long presses, each given the record and the position
     * it was bound at.
     */
    public interface OnItemClick {
        void onItemClick(BabyInfo data, int position);

        void onItemLongClick(BabyInfo data, int position);
    }
}
