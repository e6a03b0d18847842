/*
 * Lists dishes, each with an image, a name and a chosen quantity that the minus and plus buttons
 * change, and turns the chosen quantities into a JSON object string. The quantity is kept in each
 * DishesInfo's selectNumber, so it survives row reuse and is what getSelectedList reads. Taps and
 * long presses on a row go to an optional listener, while the quantity buttons update the row
 * directly without calling it.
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
import com.example.feng.mylovelookbaby.mvp.model.DishesInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import org.json.JSONObject;

public class DishesListAdapter extends BaseAdapter<DishesInfo> {
    /**
     * Supplies the activity for image loading; attachView must return a BaseActivity, or binding
     * stops at the image and the error is only logged.
     */
    private BaseView viewUI;
    private OnItemClickListener onItemClickListener;

    public DishesListAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
    }

    @Override
    public BaseViewHolder<DishesInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class Holder extends BaseViewHolder<DishesInfo> {
        @BindView(R.id.dishes_image)
        ImageView dishesImage;
        @BindView(R.id.dishes_name_tv)
        TextView dishesNameTv;
        @BindView(R.id.dishes_remove_btn)
        ImageView dishesRemoveBtn;
        @BindView(R.id.dishes_number_tv)
        TextView dishesNumberTv;
        @BindView(R.id.dishes_add_btn)
        ImageView dishesAddBtn;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_dishes);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final DishesInfo data, final int position) {
            try {
                ShowImageUtil.showNomalImage((BaseActivity) viewUI.attachView(), "http://203.0.113.13:9012/macs_kindy/menuImage/" + data.getImageAddress(), dishesImage);
                dishesNameTv.setText(MyCommonUtil.getTextString(data.getName()));
                // The count is shown from the item on each bind, so a reused row picks up the
                // right number.
                dishesNumberTv.setText(MyCommonUtil.getTextString(data.selectNumber + ""));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener(data, position);
                        }
                    }
                });
                // A long press is reported as removeClick and consumed by returning true, so it
                // does not also fire the tap callback.
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.removeClick(data, position);
                        }
                        return true;
                    }
                });
                dishesRemoveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count never goes below zero, so tapping minus at zero does nothing.
                        if (data.selectNumber != 0) {
                            data.selectNumber--;
                            dishesNumberTv.setText(MyCommonUtil.getTextString(data.selectNumber + ""));
                        }
                    }
                });
                dishesAddBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plus has no upper limit and changes only the item and this row's text.
                        data.selectNumber++;
                        dishesNumberTv.setText(MyCommonUtil.getTextString(data.selectNumber + ""));
                    }
                });
            } catch (Exception e) {
                LogUtil.e("AddressBookAdapter.java", "setData(行数：131)-->>" + "[data, position]" + e);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(DishesInfo dishesInfo, int position);

        void addClick(DishesInfo dishesInfo, int position);

        void removeClick(DishesInfo dishesInfo, int position);
    }

    /**
     * Builds an object keyed by dish id as text, with the count as the value, and skips dishes at
     * zero: ids 7 and 9 with counts 2 and 0 give {"7":2}. Dishes that share an id keep the later
     * count, since put replaces an existing key.
     */
    public String getSelectedList() {
        JSONObject jsonObject = new JSONObject();
        try {
            for (DishesInfo dishesInfo : getData()) {
                if (dishesInfo.selectNumber > 0) {
                    jsonObject.put(dishesInfo.getId() + "", dishesInfo.selectNumber);
                }
            }
        } catch (Exception e) {
            LogUtil.e("DishesListAdapter.java", "getSelectedList(行数：114)-->>" + "[]" + e);
        }
        return MyCommonUtil.getTextString(jsonObject.toString());
    }
}
