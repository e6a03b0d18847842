/*
 * Builds the home screen: a two-column grid of feature tiles under a user header, where tapping a
 * tile opens another screen. initData picks the tile list and a matching position-to-screen
 * mapping from the stored user's school type. It then inflates the header (avatar, name, settings
 * button), starts an update check and subscribes to RxBus code 200 so the header is redrawn from
 * preferences. showInfo fills the header, so the header view fields must be assigned before it
 * runs. The back key goes through a static flag and a timer: two presses within two seconds finish
 * the activity.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.TempPersonal;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.NewsActivity;
import com.example.feng.mylovelookbaby.mvp.ui.videoground.VideoGroundActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.classcontrol.ClassControlListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.course.CourseTableActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageControlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.playcontrol.VideoContorlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.recipes.RecipesActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.statistics.StatisticsActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.teacher.TeacherListActivity;
import com.example.feng.mylovelookbaby.support.adapter.MainAdapter;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.update.MyCPCheckUpdateCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowImageUtil;
import com.example.frecyclerviewlibrary.FRefreshManager;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;
import com.example.frecyclerviewlibrary.utils.DensityUtil;
import com.example.frecyclerviewlibrary.widget.FRefreshLayout;
import com.example.uilibrary.ninergridview.ImageInfo;
import com.example.uilibrary.ninergridview.ImagePreviewActivity;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {
    @BindView(R.id.frefresh_layout)
    FRefreshLayout frefreshLayout;

    /**
     * Static, so the flag is shared by every instance of this activity and outlives a recreated
     * activity in the same process. The first back press sets it, and a timer clears it after 2000
     * ms.
     */
    private static boolean isExit = false;

    MainAdapter adapter;

    public enum MainType {
        NEWS,
        MESSAGE,
        ALBUM,
        RECIPES,
        TIMETABLE,
        TEACHER_CONTROL,
        DEVICE_CONTROL,
        CLASS_CONTROL,
        STATISTICS,
        PLAYBACK
    }

    /**
     * Both header views are reassigned on every initData run, so showInfo always writes into the
     * most recently inflated header.
     */
    private ImageView userHeadImage;
    private TextView userNameTv;

    /**
     * Holds the one live RxBus subscription. It is disposed before resubscribing and in onDestroy,
     * so repeated initData runs do not stack listeners.
     */
    private Disposable busDisposable;

    /**
     * No dependencies are injected here, so the base class hook is left empty.
     */
    @Override
    protected void setupInjector() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initData is rerun on every new intent, which builds a fresh adapter, header and RxBus
        // subscription each time; the previous subscription is disposed before a new one is made.
        initData();
    }

    @Override
    protected int setRootViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // A fresh adapter on each call means a rerun from onNewIntent replaces the tiles rather
        // than adding a second copy of them.
        adapter = new MainAdapter();
        // Binds the adapter to the refresh layout with a two-column grid and spacing decoration.
        new FRefreshManager(this, adapter, frefreshLayout).setLayoutManager(new MyGridLayoutManager(this, 2)).spaceDecoration(2).build();
        // Fills the user field, which is not declared in this class, from preferences. If getUser
        // returned null, the getSchoolType calls below would throw.
        user = PreferencesUtil.getUser();
        Log.e("initData===", user.getSchoolType() + "--");
        // Any school type other than 0 or 2 gets a seven-tile list. For example, type 1 yields
        // tiles at positions 0 to 6.
        if (!(user.getSchoolType() == 0 || user.getSchoolType() == 2)) {
            adapter.addData(new TempPersonal(R.mipmap.ic_label1, "园所动态", "掌握园所最新资讯"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label4, "营养食谱", "制定孩子每周食谱"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label3, "校园相册", "发布校园活动照片"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label6, "教师管理", "管理学校教师资源"));
            adapter.addData(new TempPersonal(R.mipmap.shipingc, "视频广场", "查看视频广场信息"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label8, "班级管理", "管理班级园所信息"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label9, "园所统计", "获取各项统计数据"));
            adapter.setOnItemClick(new MainAdapter.OnItemClick() {
                @Override
                public void onItemClick(String data, int position) {
                    // Case numbers follow the order of the addData calls above. Inserting or
                    // reordering a tile means renumbering these cases, or taps will open the wrong
                    // screen.
                    switch (position) {
                        case 0:
                            openActivity(NewsActivity.class);
                            break;
                        case 1:
                            openActivity(RecipesActivity.class);
                            break;
                        case 2:
                            openActivity(AlbumActivity.class);
                            break;
                        case 3:
                            openActivity(TeacherListActivity.class);
                            break;
                        case 4:
                            openActivity(VideoGroundActivity.class);
                            break;
                        case 5:
                            openActivity(ClassControlListActivity.class);
                            break;
                        case 6:
                            openActivity(StatisticsActivity.class);
                            break;
                    }
                }
            });
        } else {
            // Types 0 and 2 share this list. Only the album and timetable labels differ by type;
            // their positions stay the same, so one click mapping serves both.
            adapter.addData(new TempPersonal(R.mipmap.ic_label1, "园所动态", "掌握园所最新资讯"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label2, "园长信箱", "接收广大家长意见"));
            if (user.getSchoolType() == 0) {
                adapter.addData(new TempPersonal(R.mipmap.ic_label3, "校园相册", "发布校园活动照片"));
            } else {
                adapter.addData(new TempPersonal(R.mipmap.ic_label3, "园所相册", "发布校园活动照片"));
            }
            adapter.addData(new TempPersonal(R.mipmap.ic_label4, "营养食谱", "制定孩子每周食谱"));
            if (user.getSchoolType() == 0) {
                adapter.addData(new TempPersonal(R.mipmap.ic_label5, "班级课表", "编排孩子学习计划"));
            } else {
                adapter.addData(new TempPersonal(R.mipmap.ic_label5, "活动计划", "编排孩子学习计划"));
            }
            adapter.addData(new TempPersonal(R.mipmap.ic_label6, "教师管理", "管理学校教师资源"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label7, "设备管理", "控制校园设备权限"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label8, "班级管理", "管理班级园所信息"));
            adapter.addData(new TempPersonal(R.mipmap.ic_label9, "园所统计", "获取各项统计数据"));
            // Type 2 skips this last tile and ends with nine tiles, so case 9 below is only
            // reachable for type 0, which has ten.
            if (user.getSchoolType() != 2) {
                adapter.addData(new TempPersonal(R.mipmap.ic_label10, "视频广场", "查看视频广场信息"));
            }
            adapter.setOnItemClick(new MainAdapter.OnItemClick() {
                @Override
                public void onItemClick(String data, int position) {
                    // As in the other branch, these positions must match the addData order of this
                    // branch.
                    switch (position) {
                        case 0:
                            openActivity(NewsActivity.class);
                            break;
                        case 1:
                            openActivity(MessageControlActivity.class);
                            break;
                        case 2:
                            openActivity(AlbumActivity.class);
                            break;
                        case 3:
                            openActivity(RecipesActivity.class);
                            break;
                        case 4:
                            openActivity(CourseTableActivity.class);
                            break;
                        case 5:
                            openActivity(TeacherListActivity.class);
                            break;
                        case 6:
                            openActivity(VideoContorlActivity.class);
                            break;
                        case 7:
                            openActivity(ClassControlListActivity.class);
                            break;
                        case 8:
                            openActivity(StatisticsActivity.class);
                            break;
                        case 9:
                            openActivity(VideoGroundActivity.class);
                            break;
                    }
                }
            });
        }

        // The header is inflated without a parent, so it has no layout params of its own. Full
        // width and 250 dp, converted to pixels, are set explicitly.
        RelativeLayout headView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_header_user, null, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 250));
        headView.setLayoutParams(layoutParams);
        userHeadImage = headView.findViewById(R.id.user_head_image);
        userNameTv = headView.findViewById(R.id.user_name_tv);
        userHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a one-item preview list from the teacher icon, opens it at item 0 and
                // turns off the transition animation.
                try {
                    ArrayList<ImageInfo> imageInfo = new ArrayList<ImageInfo>();
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl("http://203.0.113.10:9012/macs_kindy/teacher/" + user.getTeacherIcon());
                    info.setBigImageUrl("http://203.0.113.10:9012/macs_kindy/teacher/" + user.getTeacherIcon());
                    imageInfo.add(info);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, imageInfo);
                    bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, 0);
                    openActivity(ImagePreviewActivity.class, bundle);
                    MainActivity.this.overridePendingTransition(0, 0);
                } catch (Exception e) {
                    // A failure here is only logged; the tap then does nothing visible.
                    LogUtil.e("UserFragment.java", "onClick(行数：97)-->>[v]" + e);
                }
            }
        });
        // 点击用户名进入工作台和个人中心
        userNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(HomeActivity.class);
            }
        });
        headView.findViewById(R.id.set_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SettingActivity.class);
            }
        });
        // The header is attached after the tiles are added and before showInfo fills its views.
        adapter.addHeaderView(headView);
        showInfo(user);
        // 自行处理升级流程
        BDAutoUpdateSDK.cpUpdateCheck(this, new MyCPCheckUpdateCallback(this));

        if (busDisposable != null) {
            busDisposable.dispose();
        }
        // Listens for String events with code 200. The payload is ignored; the user is re-read
        // from preferences and the header is redrawn.
        busDisposable = RxBus.getDefault().toObservableWithCode(200, String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                user = PreferencesUtil.getUser();
                showInfo(user);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (busDisposable != null) {
            busDisposable.dispose();
        }
        // The subscription is disposed before the base teardown so no event reaches a destroyed
        // activity.
        super.onDestroy();
    }

    public void showInfo(User user) {
        // Also updates the user field, so later header clicks use this user's icon.
        this.user = user;
        try {
            // With no icon, the user is prompted to pick one (submitting opens settings), and the
            // default head drawable is shown meanwhile.
            if (MyCommonUtil.isEmpty(user.getTeacherIcon())) {
                ShowDialogUtil dialogUtils = new ShowDialogUtil(this);
                dialogUtils.showDialog("去选择一个头像", null, new OnDialogSelectListener.OnSubmitListener() {
                    @Override
                    public void onSubmitListener() {
                        openActivity(SettingActivity.class);
                    }
                });
                ShowImageUtil.showImage(this, true, Integer.valueOf(R.mipmap.ic_parent_head), userHeadImage, R.mipmap.ic_parent_head, false);
            } else {
                ShowImageUtil.showImage(this, true, "http://203.0.113.10:9012/macs_kindy/teacher/" + user.getTeacherIcon(), userHeadImage, R.mipmap.ic_parent_head, false);
            }
            // Falls back to a fixed label when the teacher name is empty.
            userNameTv.setText(MyCommonUtil.isEmpty(user.getTeacherName()) ? "园长" : user.getTeacherName());
        } catch (Exception e) {
            // Any exception, including a null user, is logged and leaves the header as it was.
            LogUtil.e("MainActivity.java", "showInfo(行数：177)-->>[user]" + e);
        }
    }

    /**
     * Only the back key goes to the double-press exit; other keys get default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitByTwoClick();
            // Returning false without calling super skips the default back handling, so one press
            // never closes the screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 双击返回键退出应用程序
     */
    private void exitByTwoClick() {
        // A new Timer is created on each first press; it only resets the flag.
        Timer tExit;
        // Example: a press at 0 s sets the flag and shows the toast, and a second press at 1.5 s
        // finishes. If the second press comes at 2.5 s instead, the flag has been reset, so the
        // toast shows again.
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后重置退出标记

        } else {
            // Finishes only this activity; other activities in the task are not closed here.
            finish();
        }
    }
}
