/*
 * Shows the user settings screen as a bundled HTML page in a bridged WebView, with the native side
 * doing the work each page command asks for. The page sends command strings through the
 * "submitFromWeb" handler, which opens image pickers, pickers and dialogs or calls the presenter.
 * Picker results return through onActivityResult with request code 100 (head image) or 99 (school
 * logo), and nickname input returns through an RxBus event instead. Data flows back to the page
 * when the presenter calls showInfo, which rewrites image fields into loadable URLs and pushes the
 * user as JSON to the page's "init" handler.
 */
package com.example.feng.mylovelookbaby.mvp.ui.init;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.inject.compnent.DaggerSettingComponent;
import com.example.feng.mylovelookbaby.inject.module.SettingModule;
import com.example.feng.mylovelookbaby.mvp.domain.init.setting.SettingContract;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.user.PasswordUpdateActivity;
import com.example.feng.mylovelookbaby.support.other.OnDialogSelectListener;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.feng.mylovelookbaby.support.utils.ShowDialogUtil;
import com.example.feng.mylovelookbaby.support.webview.FWebView;
import com.example.uilibrary.utils.DateUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The view side of the settings contract: it turns page commands into presenter calls and renders
 * the presenter's user data back into the page.
 */
public class SettingActivity extends BaseActivity implements SettingContract.View {

    @Inject
    SettingContract.Presenter presenter;

    @Inject
    ImagePicker imagePicker;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.webview)
    FWebView webview;
    @BindView(R.id.back_btn)
    ImageView backBtn;

    /**
     * Dialog option lists; their order fixes which position the sex and education listeners below
     * receive, so reordering entries changes the values sent to the presenter.
     */
    List<String> sexList = new ArrayList<String>();
    List<String> educationList = new ArrayList<String>();

    @Override
    protected int setRootViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        user = PreferencesUtil.getUser();

        titleTv.setText("设置");
        webview.loadUrl("file:///android_asset/src/setting.html");
        sexList.add("女");
        sexList.add("男");
        educationList.add("本科");
        educationList.add("大专（含）以下");
        educationList.add("硕士（含）以上");
        // Each call carries one command string in data; a string with no matching case does
        // nothing. Any exception is logged and swallowed, and the CallBackFunction is never
        // invoked, so the page gets no reply.
        webview.getBridgeWebView().registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    switch (data) {
                        case "checkUpdate":
                            presenter.checkUpdate();
                            break;
                        case "logout":
                            presenter.logout();
                            break;

                        // Single selection; the result arrives in onActivityResult under request
                        // code 100, where only the first item is uploaded.
                        case "head": {
                            imagePicker.setMultiMode(false);
                            Intent intent = new Intent(SettingActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, 100);
                            break;
                        }
                        // Up to two images, matching showInfo, which reads at most two
                        // comma-separated logo names; the result arrives under request code 99.
                        case "schoolLogo": {
                            imagePicker.setMultiMode(true);
                            imagePicker.setSelectLimit(2);
                            startActivityForResult(new Intent(SettingActivity.this, ImageGridActivity.class), 99);
                            break;
                        }
                        // The entered text does not come back through onActivityResult but through
                        // the RxBus BACK_CODE subscription at the end of initData.
                        case "userName": {
                            Bundle bundle = new Bundle();
                            bundle.putInt("maxNumber", 10);
                            bundle.putString("titile", "修改昵称");
                            openActivity(InputActivity.class, bundle);
                            break;
                        }
                        case "birthTime": {
                            // The picker allows dates from the fixed 1927 minimum up to the
                            // current moment, and starts at today.
                            TimePickerDialog dialogStart = new TimePickerDialog.Builder()
                                    .setCallBack(new OnDateSetListener() {
                                        @Override
                                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                            LogUtil.e("SettingActivity.java", "onDateSet(行数：105)-->>[timePickerView, millseconds]" + millseconds + "  时间 " + DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS, millseconds));
                                            // The presenter receives both the raw milliseconds and
                                            // the same instant formatted as year-month-day
                                            // hours:minutes:seconds.
                                            presenter.updateUserBirthTime(millseconds, DateUtil.getStrTime(DateUtil.FORMAT_YMDHMS, millseconds));
                                        }
                                    }).setCancelStringId("" + getText(R.string.cancel))
                                    .setSureStringId("" + getText(R.string.submit))
                                    .setTitleStringId("出生日期")
                                    .setYearText("" + getText(R.string.year))
                                    .setMonthText("" + getText(R.string.month))
                                    .setDayText("" + getText(R.string.day))
                                    .setCyclic(false)
                                    .setMinMillseconds(DateUtil.getStringToDate("1927-01-01 01:01"))
                                    .setCurrentMillseconds(System.currentTimeMillis())
                                    .setMaxMillseconds(System.currentTimeMillis())
                                    .setThemeColor(getResources().getColor(R.color.colorAccent))
                                    .setType(Type.YEAR_MONTH_DAY)
                                    .setWheelItemTextNormalColor(getResources().getColor(R.color.text_hint))
                                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.red))
                                    .setWheelItemTextSize(12)
                                    .build();
                            dialogStart.show(getSupportFragmentManager(), "年月日");
                            break;
                        }
                        case "sex": {
                            new ShowDialogUtil(SettingActivity.this).showDialog("性别", sexList, null, new OnDialogSelectListener.OnSelectListener() {
                                @Override
                                public void onSelectListener(int position) {
                                    // Positions at or below 0 send nothing; otherwise the value
                                    // sent is one less than the position, so position 1 sends 0.
                                    if (position > 0)
                                        presenter.updateUserSex(position - 1);
                                }
                            });
                            break;
                        }
                        case "education": {
                            new ShowDialogUtil(SettingActivity.this).showDialog("学历", educationList, null, new OnDialogSelectListener.OnSelectListener() {
                                @Override
                                public void onSelectListener(int position) {
                                    // Unlike sex, the position is passed unchanged: position 2
                                    // sends 2, and position 0 sends nothing.
                                    if (position > 0)
                                        presenter.updateUserEducation(position);
                                }
                            });
                            break;
                        }
                        case "updatePw":
                            openActivity(PasswordUpdateActivity.class);
                            break;
                    }
                } catch (Exception e) {
                    LogUtil.e("SettingActivity.java", "handler(行数：36)-->>[data, function]" + e);

                }
            }
        });
        // Boolean.parseBoolean returns true only for "true" in any letter case and false for
        // anything else, including null, so this parse never throws.
        webview.getBridgeWebView().registerHandler("isRememberPassword", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    boolean isRememberPassword = Boolean.parseBoolean(data);
                    presenter.setIsRememberPassword(isRememberPassword);
                } catch (Exception e) {
                    LogUtil.e("SettingActivity.java", "handler(行数：36)-->>[data, function]" + e);

                }
            }
        });
        // Runs after both bridge handlers are registered.
        presenter.initData();
        // Only events posted with InputActivity.BACK_CODE and a String payload arrive here;
        // RxLifecycle ends the subscription with this activity, and each value is sent as the new
        // name.
        RxBus.getDefault().toObservableWithCode(InputActivity.BACK_CODE, String.class)
                .compose(RxLifecycle.bind(this).<String>withObservable())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String o) throws Exception {
                        presenter.updateUserHeadName(o);
                    }
                });
    }


    @Override
    protected void setupInjector() {
        // Builds the component around this view and fills the @Inject fields presenter and
        // imagePicker; both must be set before initData touches them.
        DaggerSettingComponent.builder()
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's own history first and leaves the activity only when there
        // is none.
        if (webview.getBridgeWebView().canGoBack()) {
            webview.getBridgeWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Mutates the passed user in place so the JSON sent to the page already holds URLs or asset
     * paths rather than bare file names.
     */
    @Override
    public void showInfo(User user) {
        // An empty icon falls back to the bundled default image; otherwise the name is prefixed
        // with the teacher image base URL.
        if (MyCommonUtil.isEmpty(user.getTeacherIcon()))
            user.setTeacherIcon("../src/img/ic_parent_head.png");
        else
            user.setTeacherIcon("http://203.0.113.13:9012/macs_kindy/teacher/" + user.getTeacherIcon());

        Log.e("getSchoolLogo", String.valueOf(user.getSchoolLogo()));
        // Logo values take three forms: empty gives the default image; "a.png,b.png" gives two
        // full URLs joined by a comma; a single name gives one URL. Java split drops trailing
        // empty strings, so "a.png," yields one element and only one URL, and names after the
        // second are dropped.
        if (MyCommonUtil.isEmpty(user.getSchoolLogo()))
            user.setSchoolLogo("../src/img/ic_parent_head.png");
        else
        if (user.getSchoolLogo().contains(",")) {
            String[] strings = user.getSchoolLogo().split(",");
            if (strings.length > 0) {
                user.setSchoolLogo("http://203.0.113.13:9012/macs_kindy/schoolImage/" + strings[0] + (strings.length > 1 ? ",http://203.0.113.13:9012/macs_kindy/schoolImage/" + strings[1] : ""));
            }
        } else
            user.setSchoolLogo("http://203.0.113.13:9012/macs_kindy/schoolImage/" + user.getSchoolLogo());

        // birthTime is rebuilt from dateTime as a date-only string, replacing whatever value it
        // held.
        user.setBirthTime(DateUtil.getStrTime(DateUtil.FORMAT_YMD,user.getDateTime()));
        Log.e("phone",user.getPhone());
        // The null callback means the page's reply to "init" is ignored.
        webview.getBridgeWebView().callHandler("init", new Gson().toJson(user), null);
    }

    @Override
    public void update() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // resultCode and data are checked first so cancelling the picker sends nothing.
            if (data != null && resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 100) {
                ArrayList<ImageItem> selectImageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                Log.d("uploadUserHeadImage",selectImageList.get(0).path);
                presenter.uploadUserHeadImage(selectImageList.get(0).path);
            }
            // Each selected school logo is compressed separately and counted as it finishes; the
            // upload starts only when every image has reported success.
            if (data != null && resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 99) {
                List<ImageItem> selectImageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                ArrayList<File> images = new ArrayList<File>();
                List<File> fileList = new LinkedList<>();
                for (int i = 0; i < selectImageList.size(); i++) {
                    File oldFile = new File(selectImageList.get(i).path);
                    Luban.with(SettingActivity.this)
                            .load(oldFile)
                            // 忽略不压缩图片的大小
                            .ignoreBy(90)
                            // 设置压缩后文件存储位置
                            .setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            //设置压缩过滤器：空路径和 GIF 图片不压缩
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    // 压缩开始前调用，可以在方法内启动 loading UI
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // fileList counts finished compressions; with two images
                                    // picked, the second onSuccess makes the size 2 and starts the
                                    // upload. The list sent is images, the original picked files
                                    // added by the loop below, not fileList. A null stored logo is
                                    // sent as "" so the presenter always gets a string.
                                    fileList.add(file);
                                    Log.e("111", "onSuccess: 压缩成功,图片数量:" + fileList.size());
                                    if (fileList.size() == selectImageList.size()) {
                                        user = PreferencesUtil.getUser();
                                        if (user.getSchoolLogo() == null) {
                                            presenter.uploadSchoolIconImage(images, "");
                                        } else {
                                            presenter.uploadSchoolIconImage(images, user.getSchoolLogo());
                                        }

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failure is only logged; fileList then cannot reach the
                                    // selection size, so no upload happens for that selection.
                                    Log.e("111", "onSuccess: 图片上传准备出错" + e);
                                }
                            }).launch();
                }
                // Collects the original, uncompressed files that the compression callback passes
                // to the presenter.
                for (ImageItem imageItem : selectImageList) {
                    images.add(new File(imageItem.path));

                }
            }
        } catch (Exception e) {
            LogUtil.e("UserFragment.java", "onActivityResult(行数：203)-->>[requestCode, resultCode, data]" + e);

        }
    }

}
