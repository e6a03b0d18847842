/*
 * Shows teachers as checkable rows and tracks which ones are chosen by toggling each TeacherInfo's
 * isSelected flag. setData reflects the flag in the row's checkbox. On a tap it notifies the
 * listener, then flips the flag and the checkbox together. getSelectedList later gathers the
 * flagged items. Selection therefore lives in the data objects, not in the rows, and survives row
 * recycling.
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
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.TeacherInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherSelectListAdapter extends BaseAdapter<TeacherInfo> {

    private BaseActivity activity;

    public TeacherSelectListAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<TeacherInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, viewType);
    }

    /**
     * Walks getData() in order and returns a new list of the items whose isSelected is true. For
     * items A (selected), B and C (selected), it returns [A, C]. With nothing selected the list is
     * empty. If iteration throws, it returns whatever was collected before the failure.
     */
    public List<TeacherInfo> getSelectedList() {
        List<TeacherInfo> temp = new ArrayList<>();
        try {
            for (TeacherInfo teacherInfo : getData()) {
                if (teacherInfo.isSelected) {
                    temp.add(teacherInfo);
                }
            }
        } catch (Exception e) {
            LogUtil.e("DeviceAdapter.java", "getSelectedList(行数：111)-->>[]" + e);
        }
        return temp;
    }

    class ViewHolder extends BaseViewHolder<TeacherInfo> {

        @BindView(R.id.dishes_image)
        ImageView dishesImage;
        @BindView(R.id.teacher_name_tv)
        TextView teacherNameTv;
        @BindView(R.id.teacher_phone_tv)
        TextView teacherPhoneTv;
        @BindView(R.id.class_name_tv)
        TextView classNameTv;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.item_btn)
        LinearLayout itemBtn;

        public ViewHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_teacher_select);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final TeacherInfo data, final int position) {
            try {
                //老师头像
                ShowImageUtil.showHeadImage(activity, "http://203.0.113.10:9012/macs_kindy/teacher/" + data.getTeacherIcon(), dishesImage);
                //老师姓名
                teacherNameTv.setText(MyCommonUtil.getTextString(data.getTeacherName()));
                //老师电话号码
                teacherPhoneTv.setText(MyCommonUtil.getTextString(data.getPhone()));
                //老师所在班级（已分配班级）
                classNameTv.setText(MyCommonUtil.isEmpty(data.getGradeName()) ? "暂未分配班级" : data.getGradeName());
                // Set from the data on every bind, because a recycled row's checkbox may still
                // show the previous item's state.
                checkbox.setChecked(data.isSelected);
                itemBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            // The listener runs before the flag flips, so inside onItemClick
                            // data.isSelected still holds the value from before this tap.
                            onItemClick.onItemClick(data, position);
                        }
                        // The toggle happens even when no listener is set.
                        data.isSelected = !data.isSelected;
                        checkbox.setChecked(data.isSelected);
                    }
                });
            } catch (Exception e) {
                // Exceptions are logged and swallowed, leaving the row partly bound.
                LogUtil.e("AlbumAdapter.java", "setData(行数：74)-->>[data, position]" + e);
            }
        }
    }

    public interface OnItemClick {

        void onItemClick(TeacherInfo data, int position);
    }
}
