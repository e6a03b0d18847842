/*
 * Lists teachers in swipeable rows showing avatar, name, phone and assigned class, and reports
 * three kinds of taps to one listener. The adapter builds a ViewHolder per row. setData fills the
 * views from a TeacherInfo and attaches listeners that capture that row's data and position. Each
 * listener reads the adapter's onItemClick only when tapped, so the listener can be set or
 * replaced after rows are bound. While it is null, taps do nothing.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class TeacherListAdapter extends BaseAdapter<TeacherInfo> {

    /**
     * Used as the context for loading the avatar image.
     */
    private BaseActivity activity;

    public TeacherListAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Read by the row listeners at tap time; it may be null.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<TeacherInfo> initViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, viewType);
    }


    /**
     * Binds its views from the item_teacher layout.
     */
    class ViewHolder extends BaseViewHolder<TeacherInfo> {

        @BindView(R.id.dishes_image)
        ImageView dishesImage;
        @BindView(R.id.teacher_name_tv)
        TextView teacherNameTv;
        @BindView(R.id.teacher_phone_tv)
        TextView teacherPhoneTv;
        @BindView(R.id.class_name_tv)
        TextView classNameTv;
        @BindView(R.id.allocate_class_btn)
        TextView allocateClassBtn;
        @BindView(R.id.delete_btn)
        TextView deleteBtn;
        @BindView(R.id.swipe_menu)
        SwipeMenuLayout swipMenu;
        @BindView(R.id.item_btn)
        LinearLayout itemBtn;

        public ViewHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_teacher);
            // ButterKnife.bind needs itemView, which exists only after the super call.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final TeacherInfo data, final int position) {
            // The avatar address is a fixed server path joined with the teacher's icon name. A
            // grade name that MyCommonUtil.isEmpty reports as empty is replaced by placeholder
            // text meaning no class is assigned yet.
            try {
                //老师头像
                ShowImageUtil.showHeadImage(activity, "http://203.0.113.10:9012/macs_kindy/teacher/" + data.getTeacherIcon(), dishesImage);
                //老师姓名
                teacherNameTv.setText(MyCommonUtil.getTextString(data.getTeacherName()));
                //老师电话号码
                teacherPhoneTv.setText(MyCommonUtil.getTextString(data.getPhone()));
                //老师所在班级（已分配班级）
                classNameTv.setText(MyCommonUtil.isEmpty(data.getGradeName()) ? "暂未分配班级" : data.getGradeName());
                //点击条目
                itemBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(data, position);
                            // The log line runs only when a listener is set, after that listener
                            // has handled the tap.
                            Log.e("111", "onClick:>>>adapter>>>setData >>>>TeacherInfo>>>phone>>>" + data.getPhone() + ">>>name>>>" + data.getTeacherName());
                        }
                    }
                });
                //点击分配班级
                allocateClassBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.onAllocateClick(data, position);
                        }
                    }
                });
                //点击删除
                deleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            // Passing swipMenu gives the listener access to this row's swipe menu
                            // together with the item being deleted.
                            onItemClick.onDeleteClick(data, position, swipMenu);
                        }
                    }
                });

            } catch (Exception e) {
                // Exceptions are logged and swallowed. Views set before the failing step keep
                // their new values, and later ones keep what the previous binding left.
                LogUtil.e("AlbumAdapter.java", "setData(行数：74)-->>[data, position]" + e);
            }
        }
    }

    /**
     * Every callback receives the item and the position captured when the row was bound.
     */
    public interface OnItemClick {

        void onItemClick(TeacherInfo data, int position);

        void onAllocateClick(TeacherInfo data, int position);

        void onDeleteClick(TeacherInfo data, int position,SwipeMenuLayout swipeMenuLayout);
    }
}
