/*
 * Adds photos to an existing school album in two network steps. uploadImages compresses each
 * picked image to a JPEG in the public Pictures directory and posts them all in one multipart
 * request, reporting percent progress. It then hands the raw reply to the activity's
 * uploadImagesSuccess. addAlbumPhoto takes the new addresses as a comma-separated string and
 * merges them after the album's existing addresses into one add-or-update request. initData has to
 * run before addAlbumPhoto, because it loads the user whose school id the save request reads.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import android.graphics.Bitmap;
import android.os.Environment;

import cn.nekocode.rxlifecycle.RxLifecycle;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumPhotoActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AlbumListActivity;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.NetUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class AddAlbumPhotoPresenter implements AddAlbumPhotoContract.Presenter {
    private AddAlbumPhotoActivity activity;
    private PreferencesUtil preferencesUtil;
    /**
     * Set in initData and read by addAlbumPhoto for the school id.
     */
    private User user;
    public AddAlbumPhotoPresenter(AddAlbumPhotoActivity activity) {
        this.activity = activity;
        this.preferencesUtil = new PreferencesUtil(Fapp.application);
    }
    @Override
    public void initData() {
        try {
            user = preferencesUtil.getUser();
            // A missing user or an empty user id shows the error_login_out_time toast and finishes
            // the activity; if reading preferences throws, the exception is only logged.
            if(user == null || MyCommonUtil.isEmpty(user.getId())) {
                activity.showShortToast(R.string.error_login_out_time);
                activity.finishActivity();
            }
        } catch (Exception e) {
            LogUtil.e("AddBabyPresenter.java", "initData(行数：48)-->>[]" + e);
        }
    }

    @Override
    public void addAlbumPhoto(AlbumInfo albumInfo, String images) {
        if(NetUtil.isConnected(activity)){
            // An empty upload result stops the save with a generic error toast, before any JSON is
            // built or any request is sent.
            if(MyCommonUtil.isEmpty(images)) {
                activity.showShortToast(R.string.error_other);
                return;
            }
            JSONObject jsonObject = new JSONObject();
            JSONObject json = new JSONObject();
            JSONArray jsonImage = new JSONArray();
            try {
                // Existing photos are written first so the new ones follow them in order; every
                // entry has the same shape, with type 0 and empty info.
                if(!MyCommonUtil.isEmpty(albumInfo.getImages())) {
                    for(int i = 0; i < albumInfo.getImages().size(); i ++) {
                        JSONObject temp = new JSONObject();
                        temp.put("imageAddress", albumInfo.getImages().get(i).getImageAddress());
                        temp.put("type", 0);
                        temp.put("info", "");
                        jsonImage.put(temp);
                    }
                }
                // Example: images "a.jpg,b.jpg" adds two entries after the old ones, so an album
                // with three photos is sent with five. String.split drops trailing empty pieces,
                // so a trailing comma adds no blank entry.
                String[] dealImages = images.split(",");
                for(int j = 0; j < dealImages.length; j ++) {
                    JSONObject temp = new JSONObject();
                    temp.put("imageAddress", dealImages[j]);
                    temp.put("type", 0);
                    temp.put("info", "");
                    jsonImage.put(temp);
                }

                json.put("info", albumInfo.getInfo());
                // The image array is stored as a JSON string inside the object. The object is then
                // stored as a string in the envelope's object field, so the payload is nested
                // twice.
                json.put("imageAddress", jsonImage.toString());
                // Unlike the name-only request in AddAlbumPresenter, this one includes the album
                // id along with the same request code.
                json.put("id", albumInfo.getId());
                json.put("schoolId", user.getSchoolId());
                jsonObject.put("requestCode", "ADD_OR_UPDATE_SCHOOL_ALBUM");
                jsonObject.put("object", json.toString());


            } catch (Exception e) {
                LogUtil.e("SendClassNewsPresenter.java", "sendClassNews(行数：71)-->>[info, grdeImages, gradeId, type]" +e);
            }

            activity.showProgress("处理中");
            OkGo.<String>post()
                    .upJson(jsonObject)
                    .execute(new MyCallback<String>(activity) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if(activity != null) {
                                // Code 17 is posted on RxBus for its subscribers, and the activity
                                // finishes one second later. Binding the timer to the activity's
                                // lifecycle drops the finish if the activity is destroyed first.
                                RxBus.getDefault().postWithCode(17, "发布成功");
                                Flowable.timer(1, TimeUnit.SECONDS)
                                        .compose(RxLifecycle.bind(activity).withFlowable())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(@NonNull Long aLong) throws Exception {
                                                if(activity != null) {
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
        // The connectivity check comes before compression, so when offline no compressed files are
        // written.
        if(NetUtil.isConnected(activity)) {
            if(activity != null) {
                activity.showProgress("开始上传");
            }
            List<File> fileList = new ArrayList<>();
            // Each image is compressed in this loop before the request is built, scaled to fit
            // within 720 by 960 at JPEG quality 80.
            for(int i = 0; i < imageInfoList.size(); i ++) {
                //压缩上传
                File oldFile = new File(imageInfoList.get(i).path);
                // Output files are named after the current time in milliseconds plus .jpg and are
                // written to the public Pictures directory.
                File newFile = new CompressHelper.Builder(activity)
                        .setMaxWidth(720f)
                        .setMaxHeight(960f)
                        .setQuality(80)
                        .setFileName(new Date().getTime() + ".jpg")
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .build()
                        .compressToFile(oldFile);
                fileList.add(newFile);
            }
            // All compressed files go into one multipart request under the single form field
            // schoolAlbum.
            OkGo.<String>post("http://203.0.113.10:9012/macs_kindy/api/schoolAlbum/uploadSchoolAlbum")
                    .addFileParams("schoolAlbum", fileList)
                    .execute(new StringCallback() {


                        @Override
                        public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                            super.upProgress(currentSize, totalSize, progress, networkSpeed);
                            if(activity != null) {
                                // OkGo reports progress as a fraction from 0 to 1. For example,
                                // 0.456 times 100 is 45.6, which the int cast truncates to 45,
                                // shown as 45%.
                                activity.updateProgress((int)(progress * 100) + "%");
                            }
                        }

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (activity != null) {
                                // The raw response body is passed to the view unparsed.
                                activity.uploadImagesSuccess(s);
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            if (activity != null) {
                                activity.showSnackBar("上传失败");
                            }
                        }
                    });
        }else {
            activity.showSnackBar(activity.getString(R.string.error_net));
        }
    }

    @Override
    public void updateAlbum() {
        activity.openActivity(AlbumListActivity.class);
    }
}
