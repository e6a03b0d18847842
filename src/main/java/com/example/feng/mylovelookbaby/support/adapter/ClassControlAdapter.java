/*
 * Adapter for a list of classes. Each row shows the class name and grade name and has two tap
 * targets: the row body and a delete button. Taps on the body go to onItemClick and taps on the
 * button go to onDeleteClick of one shared listener. initViewHolder builds a Holder, which
 * inflates item_class_control, binds views through ButterKnife and forces the row to full width.
 * setData then fills the texts and attaches both click listeners, logging rather than rethrowing
 * any failure.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class ClassControlAdapter extends BaseAdapter<ClassInfo> {
    /**
     * Optional; when null, taps on either target do nothing.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(ClassInfo data, int position);
        /**
         * Receives the same data and position as onItemClick, but only from the delete button.
         */
        void onDeleteClick(ClassInfo data, int position) ;
    }

    class Holder extends BaseViewHolder<ClassInfo> {

        @BindView(R.id.class_image)
        ImageView classImage;
        @BindView(R.id.class_name_tv)
        TextView classNameTv;
        @BindView(R.id.grade_name_tv)
        TextView gradeNameTv;
        @BindView(R.id.delete_btn)
        Button deleteBtn;
        @BindView(R.id.item_btn)
        View llContent;

        public Holder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_class_control);
            ButterKnife.bind(this, itemView);

            // The cast requires item_class_control's root to be a LinearLayout. It runs outside
            // any try, so a different root type throws ClassCastException when the holder is
            // created.
            LinearLayout view = (LinearLayout) itemView;

            // Match-parent width with wrap-content height stretches each row across the list while
            // its height follows its content.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            view.setLayoutParams(params);

        }

        @Override
        public void setData(final ClassInfo data, final int position) {
            try {
                classNameTv.setText(MyCommonUtil.getTextString(data.getName()));
                gradeNameTv.setText(MyCommonUtil.getTextString(data.getGradeName()));
                // Both listeners are replaced on every bind and capture that bind's data and
                // position.
                llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                        }
                    }
                });
                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onDeleteClick(data, position);
                        }
                    }
                });
            } catch (Exception e) {
                // An exception here, for example a null data, skips the listeners that were not
                // yet attached, so the row may not respond to taps.
                LogUtil.e("ClassSelectAdapter.java", "setData(行数：78)-->>[data, position]" + e);
            }
        }

    }

    @Override
    public BaseViewHolder<ClassInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent, viewType);
    }
}
