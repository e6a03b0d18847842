/*
 * Publishes a new school news post from the compose screen. uploadImages compresses the picked
 * images and posts them as one multipart request, handing the server's raw response string to the
 * activity. sendClassNews posts the text and an image string under the request code
 * ADD_SCHOOL_GROUP. It needs the user that initData loads from preferences, because it reads the
 * school id from it. Both methods check connectivity first and show a snackbar when offline. A
 * successful post is announced on RxBus, and the activity is closed one second later.
 */
package com.example.feng.mylovelookbaby.mvp.domain.classnews;

import android.graphics.Bitmap;
import android.os.Environment;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.classnews.SendClassNewsActivity;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.NetUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.nanchen.compresshelper.CompressHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class SendClassNewsPresenter implements SendClassNewsContract.Presenter {
    private SendClassNewsActivity activity;
    private PreferencesUtil preferencesUtil;
    private User user;

    public SendClassNewsPresenter(SendClassNewsActivity activity) {
        this.activity = activity;
        // Preferences are opened with the application object, not the activity, so this helper
        // does not depend on the activity's lifetime.
        preferencesUtil = new PreferencesUtil(Fapp.application);
    }

    @Override
    public void initData() {
        try {
            user = preferencesUtil.getUser();
            // With no stored user or an empty id the activity is told the login expired, and the
            // user field stays null.
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                activity.loginOutTime();
                return;
            }
        } catch (Exception e) {
            LogUtil.e("AddBabyPresenter.java", "initData(行数：48)-->>[]" + e);
        }
    }

    @Override
    public void sendClassNews(String info, String grdeImages) {
        if (NetUtil.isConnected(activity)) {
            JSONObject jsonObject = new JSONObject();
            JSONObject obj = new JSONObject();
            try {
                obj.put("info", info);
                obj.put("schoolImages", grdeImages);
                // This reads the user loaded by initData, so initData has to run before
                // sendClassNews.
                obj.put("schoolId", user.getSchoolId());
                jsonObject.put("requestCode", "ADD_SCHOOL_GROUP");
                jsonObject.put("object", obj.toString());
            } catch (Exception e) {
                LogUtil.e("SendClassNewsPresenter.java", "sendClassNews(行数：71)-->>[info, grdeImages, gradeId, type]" + e);
            }
            activity.showProgress("发布中");
            // Only success is handled here; failures are left to MyCallback, which is given the
            // activity.
            OkGo.post().upJson(jsonObject).execute(new MyCallback<String>(activity) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (activity != null) {
                        // Subscribers listening for code 206 on RxBus receive the "published"
                        // message before this screen closes.
                        RxBus.getDefault().postWithCode(206, "发布成功");
                        // The one-second delay is bound to the activity's lifecycle through
                        // RxLifecycle, and finishActivity runs on the main thread when the timer
                        // fires.
                        Flowable
                                .timer(1, TimeUnit.SECONDS)
                                .compose(RxLifecycle.bind(activity).<Long>withFlowable())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(@NonNull Long aLong) throws Exception {
                                        if (activity != null) {
                                            activity.finishActivity();
                                        }
                                    }
                                });
                    }
                }
            });
        } else {
            activity.showSnackBar(activity.getString(R.string.error_net));
        }
    }

    @Override
    public void uploadImages(List<ImageItem> imageInfoList) {
        if (NetUtil.isConnected(activity)) {
            if (activity != null) {
                activity.showProgress("开始上传");
            }

            //多张图片压缩
            List<File> fileList = new ArrayList<>();
            // Each picked image is compressed to a new JPEG in the public Pictures directory, at
            // most 720x960 and quality 80, named by the current time in milliseconds.
            for (int i = 0; i < imageInfoList.size(); i++) {
                File oldFile = new File(imageInfoList.get(i).path);
                File newFile = new CompressHelper.Builder(activity)
                        .setMaxWidth(720)  // 最大宽度为720
                        .setMaxHeight(960) // 最大高度为960
                        .setQuality(80)    // 压缩质量为80
                        .setFileName(new Date().getTime() + ".jpg") // 设置你需要修改的文件名
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .build()
                        .compressToFile(oldFile);
                fileList.add(newFile);
            }

            // All compressed files go in one request under the single multipart key "schoolGroup".
            PostRequest postRequest = OkGo.post("http://203.0.113.13:9012/macs_kindy/api/schoolGroup/uploadSchoolGroupImages").
                    addFileParams("schoolGroup", fileList);
            postRequest.execute(new StringCallback() {
                @Override
                public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.upProgress(currentSize, totalSize, progress, networkSpeed);
                    if (activity != null) {
                        // Progress arrives as a fraction and is shown as a whole percent, e.g.
                        // 0.456 becomes (int) 45.6 = 45, shown as "45%".
                        activity.updateProgress((int) (progress * 100) + "%");
                    }
                }

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (activity != null) {
                        // The response body is passed on as a raw string without parsing.
                        activity.uploadImagesSuccess(s);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A failed upload is reported only as a snackbar message after the default
                    // error handling.
                    super.onError(call, response, e);
                    if (activity != null) {
                        activity.showSnackBar("上传失败");
                    }
                }
            });
        } else {
            activity.showSnackBar(activity.getString(R.string.error_net));
        }
    }
}
