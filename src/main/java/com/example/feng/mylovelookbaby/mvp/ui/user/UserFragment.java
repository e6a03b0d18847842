/*
 * Builds the user profile screen as a list whose header holds the head image and name, followed by
 * three fixed entries that each open their own screen. initData builds the header and entries,
 * then asks the injected presenter for the first load. The presenter reports back through
 * refreshSuccess, refreshFaild, showInfo, showHeadImage and showName. Those write into the header
 * views and the stored user. A bus event with code 200 raises a flag so the next onResume asks the
 * presenter for data again.
 */
package com.example.feng.mylovelookbaby.mvp.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseFragment;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerUserComponent;
import com.example.feng.mylovelookbaby.inject.module.UserModule;
import com.example.feng.mylovelookbaby.mvp.domain.user.UserContract;
import com.example.feng.mylovelookbaby.mvp.model.TempPersonal;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.init.SettingActivity;
import com.example.feng.mylovelookbaby.support.adapter.UserAdapter;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.utils.DensityUtil;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.ninergridview.ImageInfo;
import com.example.uilibrary.ninergridview.ImagePreviewActivity;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

public class UserFragment extends BaseFragment implements UserContract.View {

    /**
     * Bound from the layout and handed to UserModule in setupInjector, so the injected refresh
     * manager works on this view.
     */
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    private ImageView userHeadImage;
    private TextView userNameTv;

    /**
     * Set by the bus subscriber and read in onResume; initData clears it before subscribing.
     */
    boolean isUpdateHead = false;

    @Inject
    UserAdapter adapter;

    @Inject
    UserContract.Presenter presenter;

    @Inject
    FRefreshManager fRefreshManager;

    /**
     * Last user the presenter delivered; the header image click builds its preview URL from it, so
     * it stays null until a load succeeds.
     */
    User user;


    @Override
    protected int initView() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initData() {
        try {
            // Inflated with no parent, so the layout params below are the only sizing the header
            // gets.
            View headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_user, null, false);

            // Header is 250dp tall with a 100dp bottom margin, each converted to pixels for the
            // current screen density.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 250));
            layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(getContext(), 100));
            headView.setLayoutParams(layoutParams);

            userHeadImage = headView.findViewById(R.id.user_head_image);
            userNameTv = headView.findViewById(R.id.user_name_tv);

            userHeadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click before any user has loaded makes user null here; the catch logs the
                    // exception instead of crashing.
                    try {
                        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                        ImageInfo info = new ImageInfo();
                        // The thumbnail and the full image use the same server path, so the
                        // preview shows one image at one resolution.
                        info.setThumbnailUrl("http://203.0.113.10:9012/macs_kindy/teacher/" + user.getTeacherIcon());
                        info.setBigImageUrl("http://203.0.113.10:9012/macs_kindy/teacher/" + user.getTeacherIcon());
                        imageInfo.add(info);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, imageInfo);
                        // With one image in the list, index 0 is the only valid starting item.
                        bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, 0);
                        openActivity(ImagePreviewActivity.class, bundle);
                        // Zero animation resources turn off the activity transition for the
                        // preview.
                        getActivity().overridePendingTransition(0, 0);
                    } catch (Exception exception) {
                        LogUtil.e("UserFragment.java", "onClick(行数：97)-->>[v]" + exception);
                    }
                }
            });

            adapter.addHeaderView(headView);

            // The order of these three addData calls fixes the positions 0, 1 and 2 that the click
            // switch below relies on.
            adapter.addData(new TempPersonal(R.mipmap.ic_baby_info, "邀请家长"));
            adapter.addData(new TempPersonal(R.mipmap.feedback, "帮助反馈"));
            adapter.addData(new TempPersonal(R.mipmap.ic_setting, "软件设置"));

            adapter.setOnItemClick(new UserAdapter.OnItemClick() {
                @Override
                public void onItemClick(String data, int position) {
                    // Positions other than 0 to 2 match no case and do nothing.
                    switch (position) {
                        case 0:
                            openActivity(TwoCodeActivity.class);
                            break;
                        case 1:
                            openActivity(HelpAndFeedbackActivity.class);
                            break;
                        case 2:
                            openActivity(SettingActivity.class);
                            break;
                    }
                }
            });

            isUpdateHead = false;
            // Starts the first load; results arrive later through refreshSuccess or refreshFaild.
            presenter.initData();

            // A head image change elsewhere marks the info for reloading on resume
            RxBus.getDefault().toObservableWithCode(200, String.class)
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String s) throws Exception {
                            // Only records the change; the fetch itself waits until onResume so it
                            // runs when the screen returns.
                            isUpdateHead = true;
                        }
                    });

        } catch (Exception exception) {
            LogUtil.e("UserFragment.java", "initData(行数：60)-->>[]" + exception);
        }
    }

    @Override
    protected void setupInjector() {
        // The module receives this fragment as the contract view together with the refresh layout;
        // inject then fills adapter, presenter and fRefreshManager.
        DaggerUserComponent
                .builder()
                .userModule(new UserModule(this, frefreshLayout))
                .build()
                .inject(this);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Hides any progress indicator still shown when the fragment stops being visible.
        stopProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only after a code 200 bus event; otherwise resuming leaves the shown info as
        // it is.
        if (isUpdateHead) presenter.getData();
    }



    @Override
    protected boolean initIsWithViewPager() {
        return false;
    }

    @Override
    public void refreshSuccess(User user) {
        try {
            // Ends the pull-to-refresh state before the header is updated, so a failure in
            // showInfo still leaves the list idle.
            fRefreshManager.refreshComplete();
            this.user = user;
            showInfo(user);
        } catch (Exception error) {
            LogUtil.e("UserFragment.java", "refreshFaild(行数：106)-->>[error]" + error);
        }
    }

    @Override
    public void refreshFaild(String error) {
        try {
            // Only ends the refresh state; the error text is not shown and the header keeps its
            // previous content.
            fRefreshManager.refreshComplete();
        } catch (Exception exception) {
            LogUtil.e("UserFragment.java", "refreshFaild(行数：106)-->>[error]" + exception);
        }
    }

    @Override
    public void showInfo(User user) {
        this.user = user;
        // With no icon name, the user gets a dialog prompting them to pick a head image, and the
        // bundled default image is shown. Confirming the dialog opens SettingActivity.
        if (MyCommonUtil.isEmpty(user.getTeacherIcon())) {
            new ShowDialogUtil(getActivity()).showDialog("去选择一个头像", null, new OnDialogSelectListener.OnSubmitListener() {
                @Override
                public void onSubmitListener() {
                    openActivity(SettingActivity.class);
                }
            });

            ShowImageUtil.showImage(this,
                            true,
                            R.mipmap.ic_parent_head,
                            userHeadImage,
                            R.mipmap.ic_parent_head,
                            false);
        } else {
            // Otherwise the icon name is appended to the server's teacher image path, with the
            // default image as placeholder.
            ShowImageUtil.showImage(this,
                    true,
                    "http://203.0.113.10:9012/macs_kindy/teacher/" + user.getTeacherIcon(),
                    userHeadImage,
                    R.mipmap.ic_parent_head,
                    false);
        }

        userNameTv.setText(MyCommonUtil.getTextString(user.getTeacherName()));
    }

    @Override
    public void showHeadImage(String url) {
        // Reloads only the head image from a new icon name, using the same path and placeholder as
        // showInfo.
        ShowImageUtil.showImage(this,
                true,
                "http://203.0.113.10:9012/macs_kindy/teacher/" + url,
                userHeadImage,
                R.mipmap.ic_parent_head,
                false);
    }

    @Override
    public void showName(String name) {
        userNameTv.setText(MyCommonUtil.getTextString(name));
    }
}
