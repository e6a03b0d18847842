/*
 * Lists classes with a checkbox each and lets the user pick several. A row tap flips the
 * isSelected flag on its ClassInfo, updates the checkbox and notifies the optional listener, and
 * getSelectedList later collects every flagged item. The selection lives on the model objects, so
 * setData restores each checkbox from them when a row is reused.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassSelectAdapter extends BaseAdapter<ClassInfo> {
    private ClassSelectAdapter.OnItemClick onItemClick;

    public void setOnItemClick(ClassSelectAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<ClassInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new ClassSelectAdapter.Holder(parent, viewType);
    }

    /**
     * Returns a new list of the selected items in adapter order, empty when nothing is selected;
     * if scanning throws, the error is logged and the items found so far are returned.
     */
    public List<ClassInfo> getSelectedList() {
        List<ClassInfo> temp = new ArrayList<>();
        try {
            for (ClassInfo classInfo : getData()) {
                if (classInfo.isSelected) {
                    temp.add(classInfo);
                }
            }
        } catch (Exception e) {
            LogUtil.e("ClassSelectAdapter.java", "getSelectedList(行数：92)-->>[]" + e);
        }
        return temp;
    }

    class Holder extends BaseViewHolder<ClassInfo> {
        @BindView(R.id.class_image)
        ImageView classImage;
        @BindView(R.id.class_name_tv)
        TextView classNameTv;
        @BindView(R.id.grade_name_tv)
        TextView gradeNameTv;
        @BindView(R.id.checkbox)
        CheckBox checkbox;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_class);
            ButterKnife.bind(this, itemView);
            // The row layout's root must be a LinearLayout for this cast; the new params make the
            // row fill the parent's width and size its height to its content.
            LinearLayout view = (LinearLayout) itemView;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
        }

        @Override
        public void setData(final ClassInfo data, final int position) {
            try {
                classNameTv.setText(MyCommonUtil.getTextString(data.getName()));
                gradeNameTv.setText(MyCommonUtil.getTextString(data.getGradeName()));
                // The box is set from the model on each bind, so a recycled row never shows the
                // previous item's state.
                checkbox.setChecked(data.isSelected);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The model is toggled before the listener is called, so the listener
                        // already sees the new selected state.
                        data.isSelected = !data.isSelected;
                        checkbox.setChecked(data.isSelected);
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e("ClassSelectAdapter.java", "setData(行数：78)-->>[data, position]" + e);
            }
        }

    }

    /**
     * Tap callback that receives the tapped class and its position captured at bind time.
     */
    public interface OnItemClick {
        void onItemClick(ClassInfo data, int position);

    }
}
