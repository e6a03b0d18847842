/*
 * Backs the settings screen. initData shows the cached user, or asks the view to handle an expired
 * login when no user id is stored. Every profile edit except the school logo reads the user from
 * the local repository, changes one field and funnels into updateUser. updateUser posts the whole
 * profile and, on success, saves it locally, refreshes the view and broadcasts an RxBus event.
 * Image changes run in two stages: the file upload returns an address string, which a second
 * request then records. Progress opened by an edit is closed in that request's callbacks.
 */
package com.example.feng.mylovelookbaby.mvp.domain.init.setting;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.app.BaseActivity;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.init.LoginActivity;
import com.example.feng.mylovelookbaby.mvp.ui.init.SettingActivity;
import com.example.feng.mylovelookbaby.respository.interfaces.LocalRepository;
import com.example.feng.mylovelookbaby.respository.interfaces.RemoteRepository;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.update.MyCPCheckUpdateCallback;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.manager.AppManager;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 设置界面实现类
 */

public class SettingPresenter implements SettingContract.Presenter {

    private LocalRepository localRepository;

    private RemoteRepository remoteRepository;

    private SettingContract.View viewUI;

    /**
     * Cached user loaded by initData and replaced after each successful updateUser;
     * updateSchoolIconImage reads its school id.
     */
    private User user;

    public SettingPresenter(SettingContract.View viewUI, RemoteRepository remoteRepository, LocalRepository localRepository) {
        this.viewUI = viewUI;
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    @Override
    public void initData() {
        try {
            user = localRepository.getUser();
            // A missing user or an empty id is treated as a lost login rather than an empty
            // profile.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                viewUI.loginOutTime();
            } else {
                // The remember flag is kept apart from the stored user, so it is copied onto the
                // object before the view renders its toggle.
                user.setRememberPassword(localRepository.getIsRememberPassword());
                viewUI.showInfo(user);
            }
        } catch (Exception e) {
            LogUtil.e("UserPresenter.java", "initData(行数：34)-->>[]" + e);
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void setIsRememberPassword(boolean isRememberPassword) {
        // LoginPresenter.initData reads this flag to decide whether to prefill the password.
        localRepository.saveIsRememberPassword(isRememberPassword);
    }

    @Override
    public void checkUpdate() {
        // The attached view's context must be a BaseActivity, or the cast throws.
        BDAutoUpdateSDK.cpUpdateCheck(viewUI.attachView(), new MyCPCheckUpdateCallback((BaseActivity) viewUI.attachView(), true));
    }

    @Override
    public void uploadUserHeadImage(String image) {
        viewUI.showProgress("图片上传中");
        remoteRepository.uploadUserHeadImage(image, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // An empty body counts as failure. Otherwise the body itself is the new image
                // address, and the progress stays open until updateUser finishes.
                if (MyCommonUtil.isEmpty(s)) {
                    viewUI.showShortToast(R.string.error_other);
                    viewUI.stopProgress();
                } else {
                    updateUserHeadImage(s);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                viewUI.showShortToast(R.string.error_other);
                viewUI.stopProgress();
            }
        });
    }

    @Override
    public void updateUserHeadImage(String image) {
        // Only relabels the dialog opened by uploadUserHeadImage instead of opening a new one.
        viewUI.updateProgress("修改中");
        User temp = localRepository.getUser();
        temp.setTeacherIcon(image);
        updateUser(temp);
    }

    @Override
    public void uploadSchoolIconImage(final ArrayList<File> images, final String beforeImage) {
        viewUI.showProgress("图片上传中");
        remoteRepository.uploadSchoolIconImage(images, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                if (MyCommonUtil.isEmpty(s)) {
                    viewUI.showShortToast(R.string.error_other);
                } else {

                    // With one new file, only the first logo is replaced. For example, beforeImage
                    // "a.png,b.png" and s "c.png" give "c.png,b.png". With no second entry, s
                    // alone is used. If beforeImage is null, nothing is recorded. With several
                    // files, s replaces the whole value.
                    if (images.size() == 1) {

                        if (beforeImage != null) {
                            // Inside this block, images is the split old value, shadowing the
                            // uploaded file list.
                            String[] images = beforeImage.split(",");
                            updateSchoolIconImage(images.length > 1 ? s + "," + images[1] : s);
                        }
                    } else {
                        updateSchoolIconImage(s);
                    }
                }
                // Progress closes here while updateSchoolIconImage's request may still be running,
                // since that method opens no dialog of its own.
                viewUI.stopProgress();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                viewUI.showShortToast(R.string.error_other);
                viewUI.stopProgress();
            }
        });
    }

    @Override
    public void updateSchoolIconImage(final String image) {
        // The logo is applied to a copy read now and saved only once the request succeeds.
        final User temp = localRepository.getUser();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requestCode", "UPDATE_SCHOOL_IMAGES");
            // Uses the cached user field, so initData must already have loaded a user.
            jsonObject.put("schoolId", user.getSchoolId());
            jsonObject.put("address", image);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.post()
                .tag(this)
                .upJson(jsonObject)
                .execute(new MyCallback<String>() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("onSuccess", response.body().toString());
                        temp.setSchoolLogo(image);
                        localRepository.saveUser(temp);
                        viewUI.showInfo(temp);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Failure is only logged; the view and the stored user keep the old logo.
                        Log.e("onError-----", String.valueOf(e.getMessage()));
                    }
                });
    }

    @Override
    public void updateUserHeadName(String name) {

        // Accepts 2 to 20 characters drawn from CJK ideographs U+4E00 to U+9FA5, ASCII letters and
        // digits. "张三" and "Tom1" pass; "a" is too short and "Tom_1" fails on the underscore.
        String regEx = "^[\\u4E00-\\u9FA5A-Za-z0-9]{2,20}$";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(name);
        boolean rs = matcher.matches();
        if (!rs) {
            viewUI.showSnackBar("请检查您的输入，不允许包含,等字符");
        } else {
            viewUI.showProgress("修改中");
            User temp = localRepository.getUser();
            temp.setTeacherName(name);
            updateUser(temp);
        }
    }

    @Override
    public void updateUserBirthTime(long dateTime, String birthTime) {
        viewUI.showProgress("修改中");
        User temp = localRepository.getUser();
        temp.setBirthTime(birthTime);
        // Only birthTime is sent by updateUser. dateTime is kept locally, once the save in its
        // success callback runs.
        temp.setDateTime(dateTime);
        updateUser(temp);
    }

    @Override
    public void updateUserSex(int sex) {
        viewUI.showProgress("修改中");
        User temp = localRepository.getUser();
        temp.setSex(sex);
        updateUser(temp);
    }

    @Override
    public void updateUserEducation(int education) {
        viewUI.showProgress("修改中");
        User temp = localRepository.getUser();
        temp.setEducation(education);
        updateUser(temp);
    }

    @Override
    public void updateUserPassword(String passwordOld, String passwordNew) {
        User temp = localRepository.getUser();
        // The old password is checked against the stored copy, not the server. A mismatch shows a
        // toast and opens no progress.
        if (!temp.getPassword().equals(passwordOld)) {
            viewUI.showShortToast("原密码输入有误");
        } else {
            viewUI.showProgress("修改中");
            temp.setPassword(passwordNew);
            updateUser(temp);
        }
    }

    @Override
    public void updateUser(final User temp) {
        JSONObject jsonObject = new JSONObject();
        JSONObject json = new JSONObject();
        try {

            // The inner object carries the full profile, so every edit resends all fields. type is
            // always "1", and schoolId is converted to a string.
            json.put("id", temp.getId());
            json.put("teacherIcon", temp.getTeacherIcon());
            json.put("teacherName", temp.getTeacherName());
            json.put("type", "1");
            json.put("sex", temp.getSex());
            json.put("schoolId", "" + temp.getSchoolId());
            json.put("info", temp.getInfo());
            json.put("birthTime", temp.getBirthTime());
            json.put("education", temp.getEducation());
            json.put("password", temp.getPassword());

            jsonObject.put("requestCode", "ADD_OR_UPDATE_TEACHER");
            // The profile is nested as a JSON string, not as an object.
            jsonObject.put("object", json.toString());
        } catch (Exception e) {
            // A failure while building is only logged, and the request is still sent with whatever
            // fields were set.
            LogUtil.e("SettingPresenter.java", "updateUser(行数：152)-->>[temp]" + e);
        }

        remoteRepository.updateUserInfo(jsonObject, new MyCallback<String>(viewUI) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (viewUI != null) {
                    viewUI.stopProgress();
                    // The cache and local store are written only in onSuccess, after the server
                    // accepts the change.
                    user = temp;
                    localRepository.saveUser(user);
                    viewUI.showInfo(temp);
                    // Code 200 lets RxBus subscribers elsewhere refresh their copy of the user.
                    RxBus.getDefault().postWithCode(200, "更新了");
                }
            }
        });
    }

    @Override
    public void logout() {
        // Preferences are cleared first, then the login flag is set explicitly to false.
        PreferencesUtil.clearSp();
        PreferencesUtil.setLoginStatus(false);
        Context context = viewUI.attachView();
        // The attached view must be a SettingActivity, or the cast throws.
        SettingActivity activity = (SettingActivity) context;
        AppManager.getInstance().finishAllActivity(activity);
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        // LoginActivity is started before this activity finishes, so the app keeps a screen open.
        activity.finish();
    }
}
