/*
 * Adapter for a class member list that mixes section header rows with member rows. getItemType
 * returns each item's own type, and initViewHolder maps types 121 and 131 to ClassMemberHeadHolder
 * and every other type to ClassMemberHolder. Member rows load the user icon through ShowImageUtil,
 * using the activity obtained from the BaseView. They show the name, or "匿名" when the name is
 * empty. Header rows read teacher or child counts from the ClassInfo held by the adapter, so
 * setClassInfo must be called before headers bind. Member rows get a height of one fifth of the
 * screen width, and headers get the full screen width and a height of 50dp.
 */
package com.example.feng.mylovelookbaby.support.adapter;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.app.BaseView;
import com.example.feng.mylovelookbaby.mvp.model.ClassInfo;
import com.example.feng.mylovelookbaby.mvp.model.ClassMemberInfo;
import com.example.feng.mylovelookbaby.mvp.model.ClassNewsInfo;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.BaseAdapter;
import com.example.frecyclerviewlibrary.BaseViewHolder;
import com.example.frecyclerviewlibrary.utils.DensityUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

public class ClassMemberAdapter extends BaseAdapter<ClassMemberInfo> {

    private OnItemClick onItemClick;
    /**
     * attachView's result is cast to BaseActivity when loading icons, so the view must return a
     * BaseActivity.
     */
    private BaseView viewUI;
    /**
     * Shared by all header rows; if it is still null, the header's setData throws, the catch logs
     * it, and the header text stays unset.
     */
    private ClassInfo classInfo;

    public ClassMemberAdapter(BaseView viewUI) {
        this.viewUI = viewUI;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(ClassNewsInfo data, int position);
    }

    @Override
    public int getItemType(int position) {
        // The item's type decides which holder initViewHolder builds, so models meant as headers
        // must carry type 121 or 131.
        return mData.get(position).getType();
    }

    public void setClassInfo(ClassInfo classInfo) {
        this.classInfo = classInfo;
    }

    public class ClassMemberHolder extends BaseViewHolder<ClassMemberInfo> {

        @BindView(R.id.member_image)
        ImageView memberImage;
        @BindView(R.id.member_tv)
        TextView memberTv;

        public ClassMemberHolder(ViewGroup parent, int videoType) {
            super(parent, R.layout.item_member);
            ButterKnife.bind(this, itemView);

            final ViewGroup view = (ViewGroup) itemView;
            //获取屏幕宽度.
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // The height is one fifth of the screen width; on a 1080-pixel-wide screen each member
            // row is 216 pixels tall, while its width is match-parent.
            int width = dm.widthPixels / 5;
            int height = width;

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
            );
            view.setLayoutParams(params);

        }

        @Override
        public void setData(ClassMemberInfo data, int position) {
            try {
                // A failed cast or image load here skips the name line as well, because both steps
                // are inside the same try.
                ShowImageUtil.showNomalImage((BaseActivity) viewUI.attachView(), data.getUserIcon(), memberImage);
                memberTv.setText(MyCommonUtil.isEmpty(data.getName()) ? "匿名" : data.getName());

            } catch (Exception e) {
                LogUtil.e("ClassMemberAdapter.java", "setData(行数：113)-->>[data, position]" + e);
            }

        }

    }


    public class ClassMemberHeadHolder extends BaseViewHolder<ClassMemberInfo> {
        @BindView(R.id.member_head_tv)
        TextView memberHeadTv;
        /**
         * Kept from construction, so the header text depends on the type the holder was created
         * for, not on the item later bound to it.
         */
        private int viewType;

        public ClassMemberHeadHolder(ViewGroup parent, int viewType) {
            super(parent, R.layout.item_member_head);
            ButterKnife.bind(this, itemView);
            this.viewType = viewType;

            final ViewGroup view = (ViewGroup) itemView;
            //获取屏幕宽度.
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            // Full screen width in pixels, with the height converted from 50dp by DensityUtil.
            int height = DensityUtil.dp2px(getContext(), 50);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    width,
                    height
            );
            view.setLayoutParams(params);
        }

        @Override
        public void setData(ClassMemberInfo data, int position) {
            try {
                // 131 is the teacher section header, otherwise the student one
                if (viewType == 131) {
                    // The count comes from classInfo, not from the bound item. For example, three
                    // teachers give "老师（3）", and an empty list gives "老师（0）". Any other header
                    // type, such as 121, shows the child count in the same way.
                    memberHeadTv.setText("老师（" + (MyCommonUtil.isEmpty(classInfo.getTeachers()) ? 0 : classInfo.getTeachers().size()) + "）");
                } else {
                    memberHeadTv.setText("学生（" + (MyCommonUtil.isEmpty(classInfo.getChilds()) ? 0 : classInfo.getChilds().size()) + "）");
                }

            } catch (Exception e) {
                LogUtil.e("ClassMemberAdapter.java", "setData(行数：88)-->>[data, position]" + e);
            }

        }

    }

    @Override
    public BaseViewHolder<ClassMemberInfo> initViewHolder(ViewGroup parent, int viewType) {
        // Types 121 and 131 share the header holder, which stores the type so it can choose its
        // text.
        BaseViewHolder mViewHolder;
        // 121 and 131 are the section header rows
        switch (viewType) {
            case 121:
            case 131:
                mViewHolder = new ClassMemberHeadHolder(parent, viewType);
                break;
            default:
                mViewHolder = new ClassMemberHolder(parent, viewType);
                break;
        }
        return mViewHolder;
    }
}
