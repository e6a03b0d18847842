/*
 * Backs the album detail screen: it fetches one album by id, opens the add-photo screen, and posts
 * album changes back to the server. setAlbumInfo must be called before getData, which requests
 * that album's id. initData must run before updateAlbumPhoto, which reads the school id from the
 * user field. updateAlbumPhoto and changeCover both send the add-or-update request with the full
 * image list. They differ in how each image's type is set and in what happens on success.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.album;

import android.app.Activity;
import android.os.Bundle;

import com.example.feng.mylovelookbaby.Fapp;
import com.example.feng.mylovelookbaby.R;
import com.example.feng.mylovelookbaby.mvp.model.AlbumInfo;
import com.example.feng.mylovelookbaby.mvp.model.User;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.AddAlbumPhotoActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.album.ShowAlbumActivity;
import com.example.feng.mylovelookbaby.support.http.MyCallback;
import com.example.feng.mylovelookbaby.support.rxbus.RxBus;
import com.example.feng.mylovelookbaby.support.utils.PreferencesUtil;
import com.example.uilibrary.utils.LogUtil;
import com.example.uilibrary.utils.MyCommonUtil;
import com.example.uilibrary.utils.NetUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowAlbumPresenter implements ShowAlbumContract.Presenter {

    private ShowAlbumActivity activity;
    private User user;
    private PreferencesUtil preferencesUtil;
    /**
     * The album whose id getData requests; it is set only through setAlbumInfo.
     */
    private AlbumInfo albumInfo;

    public ShowAlbumPresenter(ShowAlbumActivity activity) {
        this.activity = activity;
        preferencesUtil = new PreferencesUtil(Fapp.application);
    }

    public void setAlbumInfo(AlbumInfo albumInfo) {
        this.albumInfo = albumInfo;
    }

    /**
     * Only checks for a logged-in user and calls loginOutTime if there is none; it sends no
     * request itself.
     */
    @Override
    public void initData() {
        try {
            user = preferencesUtil.getUser();
            if (user == null || MyCommonUtil.isEmpty(user.getId())) {
                // 用户未登录或登录信息为空时
                activity.loginOutTime();
            }
        } catch (Exception e) {
            LogUtil.e("AddBabyPresenter.java", "initData(行数：48)-->>[]" + e);
        }
    }

    /**
     * Fetches a fresh copy of the current album by id. On success the server's album goes to
     * refreshSuccess, and on error only the server message goes to refreshFaild.
     */
    public void getData(){
        if (NetUtil.isConnected(activity)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("requestCode", "GET_SCHOOL_ALBUM_BY_ID");
                jsonObject.put("id", albumInfo.getId());
            } catch (Exception e) {
                LogUtil.e("SchoolListPresenter.java", "getCourseList(行数：83)-->>[schoolName]" + e);
            }
            PostRequest  request = OkGo.post()
                    .tag(activity.getViewTag())
                    .upJson(jsonObject);
            request.execute(new MyCallback<AlbumInfo>(activity) {
                @Override
                public void onSuccess(AlbumInfo albumInfo, Call call, Response response) {
                    if (activity != null)
                        activity.refreshSuccess(albumInfo);
                }

                @Override
                public void onMyError(int code, String errorMsg) {
                    if (activity != null)
                        activity.refreshFaild(errorMsg);
                }
            });
        } else {
            activity.refreshFaild(activity.getString(R.string.error_net));
        }
    }


    /**
     * Passes the album, serialized under "albumInfo", to the add-photo screen.
     */
    @Override
    public void loadAddAlbumPhoto(AlbumInfo albumInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("albumInfo", albumInfo);
        activity.openActivity(AddAlbumPhotoActivity.class, bundle);
    }

    /**
     * Resends the album with its image list. On success it posts code 17 on RxBus, stops progress,
     * and hands the album it was given back to the activity.
     */
    @Override
    public void updateAlbumPhoto(final AlbumInfo albumInfo) {
        if (NetUtil.isConnected(activity)) {
            JSONObject jsonObject = new JSONObject();
            JSONObject json = new JSONObject();
            JSONArray jsonImage = new JSONArray();
            try {
                if (!MyCommonUtil.isEmpty(albumInfo.getImages())) {
                    for (int i = 0; i < albumInfo.getImages().size(); i++) {
                        JSONObject temp = new JSONObject();
                        temp.put("imageAddress", albumInfo.getImages().get(i).getImageAddress());
                        // Every image is sent as type 0 here, so selection flags are not carried,
                        // unlike in changeCover.
                        temp.put("type",0);
                        temp.put("info","");
                        jsonImage.put(temp);
                    }
                }
                json.put("info", albumInfo.getInfo());
                json.put("imageAddress", jsonImage.toString());
                json.put("id", albumInfo.getId());
                // Reads the user field, which is null until initData has loaded it.
                json.put("schoolId", user.getSchoolId());
                jsonObject.put("requestCode", "ADD_OR_UPDATE_SCHOOL_ALBUM");
                jsonObject.put("object", json.toString());
            } catch (Exception e) {
                LogUtil.e("SendClassNewsPresenter.java", "sendClassNews(行数：71)-->>[info, grdeImages, gradeId, type]" + e);
            }
            activity.showProgress("处理中");
            PostRequest  request = OkGo.post()
                    .upJson(jsonObject);
            request.execute(new MyCallback<String>(activity) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (activity != null) {
                        RxBus.getDefault().postWithCode(17, "发布成功");
                        activity.stopProgress();
                        activity.updateAlbumSuccess(albumInfo);
                    }
                }
            });
        } else {
            activity.showSnackBar(activity.getString(R.string.error_net));
        }
    }

    /**
     * Sends the same add-or-update request, but marks selected images as type "1" and the rest as
     * "0". On success it sets RESULT_OK and finishes the activity, so whichever screen started it
     * receives the result.
     */
    public void changeCover(AlbumInfo albumInfo){
        if (NetUtil.isConnected(activity)) {
            JSONObject jsonObject = new JSONObject();
            JSONObject json = new JSONObject();
            try {
                List<Map<String, String>> datas = new ArrayList<>();
                if (!MyCommonUtil.isEmpty(albumInfo.getImages())) {
                    List<AlbumInfo.ImageInfo> images = albumInfo.getImages();
                    for (int i = 0; i < images.size(); i++) {
                        Map<String, String> data = new HashMap<>();
                        AlbumInfo.ImageInfo imageInfo = images.get(i);

                        data.put("imageAddress", imageInfo.getImageAddress());
                        data.put("type", imageInfo.isSelect?"1":"0");
                        data.put("info", "");
                        datas.add(data);
                    }
                }
                json.put("info", albumInfo.getInfo());
                json.put("imageAddress", new JSONArray(datas).toString());
                json.put("id", albumInfo.getId());
                // A static read of the stored user, so this call does not depend on initData
                // having run.
                json.put("schoolId", PreferencesUtil.getUser().getSchoolId());
                jsonObject.put("requestCode", "ADD_OR_UPDATE_SCHOOL_ALBUM");
                jsonObject.put("object", json.toString());
            } catch (Exception e) {
                LogUtil.e("SendClassNewsPresenter.java", "sendClassNews(行数：71)-->>[info, grdeImages, gradeId, type]" + e);
            }
            activity.showProgress("处理中");
            PostRequest  request = OkGo.post()
                    .upJson(jsonObject);
            request.execute(new MyCallback<String>(activity) {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (activity != null) {
                        activity.stopProgress();
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }
            });
        } else {
            activity.showSnackBar(activity.getString(R.string.error_net));
        }
    }

}
