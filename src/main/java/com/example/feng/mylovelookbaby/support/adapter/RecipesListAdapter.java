/*
 * Lists the MenuInfo entries of a recipe as rows with a dish image and a label made of name and
 * count. Each Holder binds item_recipes through ButterKnife. Its setData loads the image, builds
 * the label, and passes taps and long presses, with that label, to the registered OnItemClick. The
 * viewUI given at construction supplies the activity used for image loading.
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
import com.example.feng.mylovelookbaby.mvp.model.RecipesInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

/**
 * 食谱中一餐的菜品（图片、名称、份数）
 */
public class RecipesListAdapter extends BaseAdapter<RecipesInfo.MenuInfo> {
    /**
     * Used only for attachView, whose result setData casts to BaseActivity.
     */
    private BaseView viewUI;
    private OnItemClick onItemClick;

    public RecipesListAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
    }

    @Override
    public BaseViewHolder<RecipesInfo.MenuInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        /**
         * show is the label the row displays, so callers can reuse it without rebuilding it.
         */
        void onItemClick(RecipesInfo.MenuInfo data, String show, int position);

        void onItemLongClick(RecipesInfo.MenuInfo data, String show, int position);
    }

    class Holder extends BaseViewHolder<RecipesInfo.MenuInfo> {
        @BindView(R.id.dishes_image)
        ImageView dishesImage;
        @BindView(R.id.dishes_name_tv)
        TextView dishesNameTv;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_recipes);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final RecipesInfo.MenuInfo data, final int position) {
            try {
                // The URL is a fixed server base plus the dish's image address. A null menu throws
                // here, before any text is set.
                ShowImageUtil.showNomalImage((BaseActivity) viewUI.attachView(), "http://203.0.113.13:9012/macs_kindy/menuImage/" + data.getMenu().getImageAddress(), dishesImage);
                // Example: a dish named Rice with count 2 reads "Rice x2". The same string goes to
                // both callbacks.
                final String show = MyCommonUtil.getTextString(data.getMenu().getName()) + " x" + data.getMenuCount();
                dishesNameTv.setText(show);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, show, position);
                        }
                    }
                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemLongClick(data, show, position);
                        }
                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
                });
            } catch (Exception e) {
                // Errors from the cast, the menu lookup or image loading end here and are only
                // logged.
                LogUtil.e("RecipesListAdapter.java", "setData(...)" + e);
            }
        }
    }
}
